/*
 * Click listener tied to one GhataprabhaFragment; each click takes the activity returned by that
 * fragment's g() and calls showHomeFragment on it, keeping no other state.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class GhataprabhaHomeClickListener implements View.OnClickListener {

    public final GhataprabhaFragment host;

    public GhataprabhaHomeClickListener(GhataprabhaFragment fragment) {
        this.host = fragment;
    }

    /**
     * Whatever host.g() returns must be a MainActivity, otherwise the cast throws.
     */
    public void onClick(View v) {
        ((MainActivity) host.g()).showHomeFragment();
    }
}
