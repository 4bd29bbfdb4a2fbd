/* Stand-in for WorkManager's operation (shrunk name b.y.l): the results of the enqueued work. */
package b.y;

import androidx.work.ListenableWorker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class l {

    /** The workers' results, in the order they ran. */
    public final List<ListenableWorker.a_2> a = new CopyOnWriteArrayList<>();
}
