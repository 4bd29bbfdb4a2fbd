/* Stand-in for WorkManager's work continuation (shrunk name b.y.a.f): the requests to enqueue
 * together, and whether that has been done. */
package b.y.a;

import b.y.j;
import b.y.l;

import java.util.ArrayList;
import java.util.List;

public class f {

    /** Log tag. */
    public static final String a = "WorkContinuation";

    /** The work manager. */
    public final m b_4;
    /** The work requests. */
    public final List<? extends j> e;
    /** The ids of the work requests. */
    public final List<String> f_3 = new ArrayList<>();
    /** Whether the requests have been enqueued. */
    public volatile boolean i;
    /** The enqueue operation. */
    public l j;

    public f(m workManager, List<? extends j> work) {
        b_4 = workManager;
        e = work;
        for (j request : work) {
            f_3.add(request.a.toString());
        }
    }
}
