/*
 * Stand-in for the material TabLayout: a scrolling row with one tab per pager page, titled by
 * the adapter; tapping a tab turns the pager, and the selected tab stands out.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.k.a.A;

public class TabLayout extends HorizontalScrollView {

    private final LinearLayout row;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        row.removeAllViews();
        A adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.a(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.a(i));
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                    select(position);
                }
            });
            row.addView(tab);
        }
        // No page-change listener is set on the pager, so a swipe or a setCurrentItem call
        // elsewhere leaves the highlight where it was; the material TabLayout follows the pager.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            tab.setSelected(i == position);
            tab.setBackgroundColor(i == position ? 0xFF1565C0 : 0xFFE3F2FD);
            tab.setTextColor(i == position ? 0xFFFFFFFF : 0xFF0D47A1);
        }
    }
}
