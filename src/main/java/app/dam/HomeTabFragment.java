/*
 * Builds a screen of thirteen tabbed pages. The inflation method finds the tab strip and pager in
 * the layout and gives the pager a TabPagerAdapter made from j(). It then posts TabSetupRunnable
 * to the TabLayout, so tabs are linked to the pager only after this method has returned the view
 * and the adapter is already in place. The adapter maps each position 0 to 12 to a new page
 * fragment and to a two-line label, with the English name followed by the Kannada name.
 */
package app.dam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import b.k.a.A;
import b.k.a.h;
import b.k.a.n;

import com.google.android.material.tabs.TabLayout;

import hemanth.com.enumdam.R;

public class HomeTabFragment extends h {

    /**
     * The adapter reports this count, so it must match the thirteen cases in both switches.
     * Otherwise, positions past 12 get null.
     */
    public int tabCount = 13;
    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.home_tab_layout, null);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabPagerAdapter(j()));
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewPager.setOffscreenPageLimit(5);
        // The runnable goes on the TabLayout's message queue, so setupWithViewPager runs later
        // with the adapter already set.
        tabLayout.post(new TabSetupRunnable(this));
        return view;
    }

    public class TabPagerAdapter extends A {
        public TabPagerAdapter(n fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int a(final Object object) {
            return -1;
        }

        @Override
        public h c(int position) {
            switch (position) {
                case 0:
                    return new GlobalFragment();
                case 1:
                    return new SupaFragment();
                case 2:
                    return new VarahiFragment();
                case 3:
                    return new HarangiFragment();
                case 4:
                    return new HemavathiFragment();
                case 5:
                    return new KrsFragment();
                case 6:
                    return new KabiniFragment();
                case 7:
                    return new BhadraFragment();
                case 8:
                    return new TungabhadraFragment();
                case 9:
                    return new GhataprabhaFragment();
                case 10:
                    return new MalaprabhaFragment();
                case 11:
                    return new AlmattiFragment();
                case 12:
                    return new NarayanapuraFragment();
            }
            return null;
        }

        @Override
        public int a() {
            return tabCount;
        }

        @Override
        public CharSequence a(int pos) {
            switch (pos) {
                case 0:
                    return "Linganamakki\n ಲಿಂಗನಮಕ್ಕಿ ಅಣೆಕಟ್ಟು";
                case 1:
                    return "Supa\n ಸುಪಾ ಅಣೆಕಟ್ಟು";
                case 2:
                    return "Varahi\n ವರಾಹಿ ಅಣೆಕಟ್ಟು";
                case 3:
                    return "Harangi\n ಹಾರಂಗಿ ಜಲಾಶಯ";
                case 4:
                    return "Hemavathi\n ಹೇಮಾವತಿ ಅಣೆಕಟ್ಟು";
                case 5:
                    return "K.R.S\n ಕೃಷ್ಣರಾಜ ಸಾಗರ ಜಲಾಶಯ";
                case 6:
                    return "Kabini\n ಕಬಿನಿ ನದಿ";
                case 7:
                    return "Bhadra\n ಭದ್ರಾ ಅಣೆಕಟ್ಟು";
                case 8:
                    return "Tungabhadra\n ತುಂಗಭದ್ರಾ ಅಣೆಕಟ್ಟು";
                case 9:
                    return "Ghataprabha\n ಘಟಪ್ರಭಾ ಅಣೆಕಟ್ಟು";
                case 10:
                    return "Malaprabha\n ಮಲಪ್ರಭಾ ಅಣೆಕಟ್ಟು";
                case 11:
                    return "Almatti\n ಆಲಮಟ್ಟಿ ಅಣೆಕಟ್ಟು";
                case 12:
                    return "Narayanapura\n ನಾರಾಯಣಪುರ ಜಲಾಶಯ";
            }
            return null;
        }
    }

}
