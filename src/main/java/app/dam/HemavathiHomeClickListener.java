/*
 * Button handler tied to one HemavathiFragment; each click calls showHomeFragment on the result of
 * the host's g().
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

/**
 * Click listener that returns to the home fragment through the host's activity.
 */
public class HemavathiHomeClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; g() is called on it at each click, not at construction.
     */
    public final HemavathiFragment host;

    public HemavathiHomeClickListener(HemavathiFragment fragment) {
        this.host = fragment;
    }

    /**
     * The host's activity must be a MainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) host.g()).showHomeFragment();
    }
}
