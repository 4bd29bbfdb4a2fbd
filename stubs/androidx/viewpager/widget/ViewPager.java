/*
 * Stand-in for the support library's ViewPager: shows the fragment of the current page, built
 * through its adapter; other pages are built when they are turned to.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.k.a.A;
import b.k.a.h;

/**
 * Only the current page is built and kept. The library ViewPager also keeps neighbouring pages and
 * scrolls between them; here setOffscreenPageLimit does nothing.
 */
public class ViewPager extends FrameLayout {

    private A adapter;
    private h page;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(A adapter) {
        if (page != null) {
            this.adapter.hide(page);
            page = null;
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null && adapter.a() > 0) {
            page = adapter.show(this, 0);
        }
    }

    public A getAdapter() {
        return adapter;
    }

    /** Pages other than the current one are built only when they are turned to. */
    public void setOffscreenPageLimit(int limit) {
    }

    public int getCurrentItem() {
        return current;
    }

    /** Turns to a page: the page shown before is taken out and the new one built. */
    public void setCurrentItem(int item) {
        if (adapter == null || item == current || item < 0 || item >= adapter.a()) {
            return;
        }
        if (page != null) {
            adapter.hide(page);
        }
        current = item;
        page = adapter.show(this, item);
    }
}
