package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class NavigateClickListener implements View.OnClickListener {

    public final SecondFragment3 host;

    public NavigateClickListener(SecondFragment3 host) { this.host = host; }

    /**
     * The cast requires host.g() to return a MainActivity instance.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) host.g()).showHomeFragment();

    }
}
