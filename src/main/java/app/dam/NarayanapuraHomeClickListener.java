/*
 * Each click casts fragment.g() to MainActivity and calls showHomeFragment on it; the fragment
 * comes from the constructor and is held in a final field, which is read again on every click.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class NarayanapuraHomeClickListener implements View.OnClickListener {

    public final NarayanapuraFragment fragment;

    public NarayanapuraHomeClickListener(NarayanapuraFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Whatever fragment.g() returns must be a MainActivity, or this cast throws.
     */
    @Override
    public void onClick(View view) {
        ((MainActivity)fragment.g()).showHomeFragment();
    }


}
