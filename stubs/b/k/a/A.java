/*
 * Stand-in for the support library's FragmentPagerAdapter (shrunk name b.k.a.A): the pages of
 * a ViewPager, as fragments placed through the given fragment manager.
 */
package b.k.a;

import android.view.ViewGroup;

public abstract class A {

    final n manager;

    public A(n fragmentManager) {
        this.manager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract h c(int position);

    /** The number of pages. */
    public abstract int a();

    /** The position of an item after a data change; -1 asks for it to be rebuilt. */
    public int a(Object object) {
        return -1;
    }

    /** The title of a page. */
    public CharSequence a(int position) {
        return null;
    }

    /** Builds the page's fragment and shows it in the pager. */
    public h show(ViewGroup pager, int position) {
        h fragment = c(position);
        manager.add(fragment, pager.getId(), pager);
        return fragment;
    }

    /** Takes a page's fragment out of the pager. */
    public void hide(h fragment) {
        manager.remove(fragment);
    }
}
