/*
 * Runnable that moves from the splash activity to MainActivity. It starts MainActivity with an
 * explicit intent, then finishes the splash so Back cannot return to it.
 */
package app.dam;

import android.content.Intent;

import com.evromex.enumdam.MainActivity;
import com.evromex.enumdam.SplasActivitys;

public class SplashLauncher implements Runnable {
    public final SplasActivitys splasActivity;


    public SplashLauncher(SplasActivitys splasActivity) {
        this.splasActivity = splasActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(splasActivity, MainActivity.class);
        splasActivity.startActivity(mainIntent);
        splasActivity.finish();
    }
}
