package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class RetryClickListener implements View.OnClickListener {

    public final RecordsFragment fragment;

    public RetryClickListener(RecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless g() returns a MainActivity. Nothing is
        // reloaded.
        MainActivity ma = (MainActivity) fragment.g();
        ma.showHomeFragment();
    }
}
