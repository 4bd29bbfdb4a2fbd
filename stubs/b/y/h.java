/* Stand-in for WorkManager's logger (shrunk name b.y.h): debug lines to the Android log. */
package b.y;

import android.util.Log;

public class h {

    private static final h INSTANCE = new h();

    /** The logger. */
    public static h a() {
        return INSTANCE;
    }

    /** Logs a debug line. */
    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
