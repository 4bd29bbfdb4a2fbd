/*
 * SupaFragment attaches this listener to its action button, which LoadTask shows after a load of
 * fewer than three records when the progress bar was found. Each click casts host.g() to
 * MainActivity and calls showHomeFragment; host is fixed at construction.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class SupaHomeClickListener implements View.OnClickListener {
    public final SupaFragment host;

    /**
     * Constructor for the click listener
     *
     * @param host The fragment that created this one
     */
    public SupaHomeClickListener(SupaFragment host) {
        this.host = host;
    }

    /**
     * Handles clicks on the button.
     *
     * @param view The button that was clicked
     */
    @Override
    public void onClick(View view) {
        // The cast requires host.g() to return a MainActivity; any other type throws
        // ClassCastException here.
        ((MainActivity) this.host.g()).showHomeFragment();
    }

}
