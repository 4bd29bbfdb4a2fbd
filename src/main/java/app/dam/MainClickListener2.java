package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class MainClickListener2 implements View.OnClickListener {

    public final DashboardFragment2 fragment;

    public MainClickListener2(DashboardFragment2 fragment) {

        this.fragment = fragment;

    }

    /**
     * Casts the result of g() to MainActivity; any other type throws ClassCastException.
     */
    @Override
    public void onClick(View v) {

        ((MainActivity)fragment.g()).showHomeFragment();

    }

}
