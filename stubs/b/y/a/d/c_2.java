/* Stand-in for WorkManager's enqueue runnable (shrunk name b.y.a.d.c_2): marks the continuation
 * enqueued, then builds and runs each request's worker at once, recording the results on its
 * operation. */
package b.y.a.d;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import android.content.Context;

import b.y.a.f;
import b.y.h;
import b.y.j;
import b.y.l;

public class c_2 implements Runnable {

    private static final String TAG = "EnqueueRunnable";

    private final f continuation;
    /** The operation: the results of the runs. */
    public final l c = new l();

    public c_2(f continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        continuation.i = true;
        Context context = continuation.b_4.c;
        for (j request : continuation.e) {
            String workerClassName = request.b.b;
            try {
                Worker worker = (Worker) Class.forName(workerClassName)
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, new WorkerParameters(request.a));
                ListenableWorker.a_2 result = worker.k();
                c.a.add(result);
                h.a().d(TAG, String.format("Work %s (%s) finished: %s", request.a, workerClassName,
                        result instanceof ListenableWorker.a_2.c_2 ? "success" : "failure"));
            } catch (ReflectiveOperationException | RuntimeException e) {
                h.a().d(TAG, String.format("Work %s (%s) failed: %s", request.a, workerClassName, e));
            }
        }
    }
}
