// Stand-in for the chart library's colour templates (shrunk name c.b.a.a.k.a_2): a table of colours.
package c.b.a.a.k;

import android.graphics.Color;

public class a_2 {

    /**
     * Plain Android colour constants, not any palette of the library's ColorTemplate.
     */
    public static final int[] a = {Color.BLUE, Color.RED, Color.GREEN, Color.MAGENTA, Color.CYAN};
}
