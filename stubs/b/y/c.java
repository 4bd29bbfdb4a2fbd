/* Stand-in for WorkManager's constraints (named b.y.c here): only the flag this app reads. */
package b.y;

public class c {

    /** Whether the work needs the device to be idle. */
    public boolean d;
}
