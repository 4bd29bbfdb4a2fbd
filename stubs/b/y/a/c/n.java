/* Stand-in for WorkManager's work spec (shrunk name b.y.a.c.n): only the members this app and the
 * enqueue runnable use. */
package b.y.a.c;

import b.y.c;

public class n {

    /** The work id. */
    public String a;
    /** The worker's class name. */
    public String b;
    /** The constraints. */
    public c j;

    public n(String id, String workerClassName) {
        a = id;
        b = workerClassName;
        j = new c();
    }

    /** A copy of other. */
    public n(n other) {
        a = other.a;
        b = other.b;
        // Shares other's constraints object, so a change to d shows in both; WorkManager's
        // WorkSpec copy constructor makes new Constraints.
        j = other.j;
    }
}
