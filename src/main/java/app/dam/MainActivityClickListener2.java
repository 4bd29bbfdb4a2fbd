package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class MainActivityClickListener2 implements View.OnClickListener {
    public final SecondFragment host;

    /**
     * Constructor for the click listener
     *
     * @param host The fragment that created this one
     */
    public MainActivityClickListener2(SecondFragment host) {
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
        MainActivity mainActivity = (MainActivity) this.host.g();
        mainActivity.showHomeFragment();
    }

}
