/* Stand-in for WorkManager itself (shrunk name b.y.a.m): the one instance, made with the
 * application's context, and its task executor. */
package b.y.a;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import b.y.a.d.b.d;

public class m {

    private static m instance;

    /** The application's context. */
    public final Context c;
    private final d taskExecutor = new d();

    private m(Context context) {
        c = context;
    }

    /** The one instance, or null while there is no application yet. */
    public static synchronized m a() {
        if (instance == null) {
            // Made lazily from the current application; WorkManager's no-argument getInstance()
            // never builds an instance itself.
            Application application = ActivityThread.currentApplication();
            if (application != null) {
                instance = new m(application.getApplicationContext());
            }
        }
        return instance;
    }

    /** The task executor. */
    public d b() {
        return taskExecutor;
    }
}
