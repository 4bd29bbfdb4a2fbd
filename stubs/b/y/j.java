/* Stand-in for WorkManager's one-time work request (shrunk name b.y.j): only the members this app calls. */
package b.y;

import androidx.work.ListenableWorker;

import b.y.a.c.n;

import java.util.UUID;

public class j {

    /** The request's id. */
    public final UUID a;
    /** The request's work spec. */
    public final n b;

    public j(a_2 builder) {
        a = builder.b;
        b = builder.c;
    }

    /** Builder of a one-time work request for a worker class. */
    public static class a_2 {
        /** Whether backoff criteria were set. */
        public boolean a;
        /** The id of the request being built. */
        public UUID b;
        /** The work spec of the request being built. */
        public n c;

        public a_2(Class<? extends ListenableWorker> workerClass) {
            b = UUID.randomUUID();
            c = new n(b.toString(), workerClass.getName());
        }
    }
}
