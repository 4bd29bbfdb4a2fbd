/*
 * Listener that MalaprabhaFragment attaches to its button. It holds that fragment permanently and
 * resolves the MainActivity through the fragment's g() at click time, then shows the home
 * fragment.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class MalaprabhaHomeClickListener implements View.OnClickListener {

    public final MalaprabhaFragment host;

    public MalaprabhaHomeClickListener(MalaprabhaFragment host) { this.host = host; }

    /**
     * The cast requires host.g() to return a MainActivity instance.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) host.g()).showHomeFragment();

    }
}
