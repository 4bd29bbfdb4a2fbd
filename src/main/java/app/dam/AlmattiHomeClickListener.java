/*
 * Sends the user home by casting the result of the fragment's g() to MainActivity and calling its
 * showHomeFragment.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class AlmattiHomeClickListener implements View.OnClickListener {

    public final AlmattiFragment fragment;

    public AlmattiHomeClickListener(AlmattiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless g() returns a MainActivity. Nothing is
        // reloaded.
        ((MainActivity) fragment.g()).showHomeFragment();
    }
}
