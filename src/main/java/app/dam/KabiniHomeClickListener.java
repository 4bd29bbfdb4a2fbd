/*
 * Handler for the Kabini screen's button; each click calls showHomeFragment on the result of g()
 * on the stored fragment.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class KabiniHomeClickListener implements View.OnClickListener {

    /**
     * Final, so every click goes through the fragment given at construction.
     */
    public final KabiniFragment fragment;

    public KabiniHomeClickListener(KabiniFragment fragment) {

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
