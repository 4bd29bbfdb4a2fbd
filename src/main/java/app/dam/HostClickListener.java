package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class HostClickListener implements View.OnClickListener {

    public final DamFragment fragment;

    public HostClickListener(DamFragment damFragment) {
        this.fragment = damFragment;
    }

    /**
     * Whatever fragment.g() returns must be a MainActivity, or this cast throws.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity)fragment.g()).showHomeFragment();
    }


}
