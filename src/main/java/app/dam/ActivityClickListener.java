package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class ActivityClickListener implements View.OnClickListener {

    public final DashboardFragment host;

    public ActivityClickListener(DashboardFragment activity) {
        this.host = activity;
    }

    /**
     * Whatever host.g() returns must be a MainActivity, otherwise the cast throws.
     */
    public void onClick(View v) {
        ((MainActivity) host.g()).showHomeFragment();
    }
}
