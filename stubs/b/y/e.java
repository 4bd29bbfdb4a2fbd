/* Stand-in for WorkManager's data (shrunk name b.y.e): only the empty data. */
package b.y;

public class e {

    /** The empty data. */
    public static final e b_4 = new e();

    private e() {
    }
}
