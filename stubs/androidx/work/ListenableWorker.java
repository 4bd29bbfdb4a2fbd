/* Stand-in for WorkManager's ListenableWorker: its constructor, and its result type (a_2) with the
 * success result (a_2.c_2). */
package androidx.work;

import android.content.Context;

import b.y.e;

public abstract class ListenableWorker {

    /**
     * Both arguments are dropped, unlike WorkManager, which keeps them for its getters.
     */
    public ListenableWorker(Context context, WorkerParameters parameters) {
    }

    /** A worker's result. */
    public abstract static class a_2 {

        a_2() {
        }

        /** Success, with output data. */
        public static final class c_2 extends a_2 {

            public c_2(e output) {
            }
        }
    }
}
