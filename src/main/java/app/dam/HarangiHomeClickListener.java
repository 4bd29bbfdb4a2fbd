/*
 * Handles a click by casting the result of the host fragment's g() to MainActivity and calling its
 * showHomeFragment; any other result type fails the cast.
 */
package app.dam;

import android.view.View;

import com.evromex.enumdam.MainActivity;

public class HarangiHomeClickListener implements View.OnClickListener{

    public final HarangiFragment host ;

    public HarangiHomeClickListener(HarangiFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view)
    {
        //Travel to Home page
        ((MainActivity)host.g()).showHomeFragment();
    }
}
