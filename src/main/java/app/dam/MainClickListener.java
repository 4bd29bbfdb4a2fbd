package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class MainClickListener implements View.OnClickListener {

    public final ResultsFragment activity;

    public MainClickListener(ResultsFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless g() returns a MainActivity. Nothing is
        // reloaded.
        MainActivity ma = (MainActivity) activity.g();
        ma.showHomeFragment();
    }
}
