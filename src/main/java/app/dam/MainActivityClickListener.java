package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

/**
 * Sends the user back to MainActivity's home fragment.
 */
public class MainActivityClickListener implements View.OnClickListener {
    public final DamFragment3 host;

    public MainActivityClickListener(DamFragment3 damFragment3) {
        this.host = damFragment3;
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
