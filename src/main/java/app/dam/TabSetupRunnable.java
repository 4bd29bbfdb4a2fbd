/*
 * Links the fragment's TabLayout to its ViewPager. Both fields must be assigned before run, as
 * HomeTabFragment does before posting it.
 */
package app.dam;

public class TabSetupRunnable implements Runnable {
    public final HomeTabFragment fragment;

    public TabSetupRunnable(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }
}
