/*
 * Holds one KrsFragment, fixed at construction, and looks up the activity through that fragment's
 * g() on every click instead of storing it. Whatever g() returns at click time is what gets cast.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

/**
 * Sends the user back to MainActivity's home fragment.
 */
public class KrsHomeClickListener implements View.OnClickListener {
    public final KrsFragment host;

    public KrsHomeClickListener(KrsFragment fragment) {
        this.host = fragment;
    }

    /**
     * The cast requires the host's g() result to be a MainActivity, otherwise it throws
     * ClassCastException.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ((MainActivity) this.host.g()).showHomeFragment();
    }
}
