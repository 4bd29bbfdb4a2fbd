/* Stand-in for WorkManager's Worker: a worker whose work is the synchronous k(). */
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /** Does the work and returns its result. */
    public abstract ListenableWorker.a_2 k();
}
