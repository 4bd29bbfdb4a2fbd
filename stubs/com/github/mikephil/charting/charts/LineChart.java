// Stand-in for the chart library's line chart view (com.github.mikephil.charting.charts.LineChart):
// draws nothing, only keeps the data the app hands it so tests can read it back.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.a.a.e.j;

public class LineChart extends View {

    private j data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the line data to show. */
    public void setData(j data) {
        this.data = data;
        // Redraws here; the library's setData needs a separate invalidate() call to refresh.
        invalidate();
    }

    /** Animates the chart over the given milliseconds: here just a redraw. */
    public void a(int durationMillis) {
        invalidate();
    }

    /** The data last set, or null. */
    public j getData() {
        return data;
    }
}
