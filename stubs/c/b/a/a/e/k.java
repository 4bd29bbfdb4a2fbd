// Stand-in for the chart library's line data set (shrunk name c.b.a.a.e.k): the entries of one line,
// its label, its colours (a(int[])) and two drawing flags G and y that the app switches on.
package c.b.a.a.e;

import java.util.List;

public class k {

    public final List<i> entries;
    public final String label;
    public int[] colors;
    public boolean G;
    public boolean y;

    public k(List<i> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Sets the line's colours. */
    public void a(int[] colors) {
        this.colors = colors;
    }
}
