/* Stand-in for WorkManager's task executor (shrunk name b.y.a.d.b.d): one background thread that
 * runs tasks in the order given. */
package b.y.a.d.b;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d {

    /** The background executor. */
    public final Executor e = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager-background");
        thread.setDaemon(true);
        return thread;
    });
}
