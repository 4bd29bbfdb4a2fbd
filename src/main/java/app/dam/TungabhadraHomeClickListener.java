/*
 * Click listener that keeps one fragment and, on every click, casts that fragment's g() result to
 * MainActivity and calls showHomeFragment on it.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class TungabhadraHomeClickListener implements View.OnClickListener {

    public final TungabhadraFragment fragment;

    public TungabhadraHomeClickListener(TungabhadraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless g() returns a MainActivity. Nothing is
        // reloaded.
        ((MainActivity) fragment.g()).showHomeFragment();
    }
}
