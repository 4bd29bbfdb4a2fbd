package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

/**
 * Click handler that takes the user from SecondFragment2 back to the home screen.
 */
public class NavClickListener implements View.OnClickListener {
        public final SecondFragment2 host;

        public NavClickListener(SecondFragment2 host) {
            this.host = host;
        }

        @Override
        public void onClick(View view) {
            ((MainActivity) host.g()).showHomeFragment();
        }
    }
