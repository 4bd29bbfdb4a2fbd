/*
 * Click listener that takes the fragment it was built with, asks that fragment for its activity
 * through g() and calls showHomeFragment on it; the cast fails unless the activity is a
 * MainActivity.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

/**
 * Click handler that takes the user from BhadraFragment back to the home screen.
 */
public class BhadraHomeClickListener implements View.OnClickListener {
        public final BhadraFragment host;

        public BhadraHomeClickListener(BhadraFragment host) {
            this.host = host;
        }

        @Override
        public void onClick(View view) {
            ((MainActivity) host.g()).showHomeFragment();
        }
    }
