// Stand-in for the chart library's line data (shrunk name c.b.a.a.e.j): x-axis labels plus one data set.
package c.b.a.a.e;

import java.util.List;

public class j {

    public final List<String> xLabels;
    public final k dataSet;

    public j(List<String> xLabels, k dataSet) {
        this.xLabels = xLabels;
        this.dataSet = dataSet;
    }
}
