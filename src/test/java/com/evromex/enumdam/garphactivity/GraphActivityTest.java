/*
 * Robolectric tests that seed a CacheStore with feed records and graph rows, launch GraphActivity
 * for one dam, and read back what it shows. They check its three LineCharts and its progress,
 * retry and no-connection views. feed() writes records whose column 2 holds the names. launch()
 * waits until the progress bar is gone. assertChart() compares a chart's values and x labels. The
 * expected charts show that keyName "2" picks the record at index 2, counting "Header" as index 0.
 */
package com.evromex.enumdam.garphactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.dam.data.CacheStore;

import c.b.a.a.e.i;
import c.b.a.a.e.j;

import com.evromex.enumdam.MainActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import hemanth.com.enumdam.R;

/** GraphActivity draws one dam's water level, inflow and outflow from the cached graph rows. */
@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    /**
     * Opened before each test; every test writes its rows through it before calling launch().
     */
    private CacheStore store;

    @Before
    public void openCache() {
        store = new CacheStore(RuntimeEnvironment.getApplication()).open();
    }

    @Test
    public void chartsShowTheChosenDamsRowsInOrder() throws Exception {
        // "Header" takes index 0, so Alpha, Bravo and Charlie sit at 1, 2 and 3.
        feed("Header", "Alpha", "Bravo", "Charlie");
        // The rows of three dams are saved interleaved. Only Bravo's three rows (05, 17 and 28
        // June) may show, in the order they were saved. The x label is the day part of each date:
        // "05-06-2024" gives "05".
        store.saveGraph("Alpha", "100", "1.5", "10", "20", "01-06-2024");
        store.saveGraph("Bravo", "200", "2.5", "30", "40", "05-06-2024");
        store.saveGraph("Charlie", "300", "9", "90", "99", "05-06-2024");
        store.saveGraph("Bravo", "200", "3.25", "31", "41", "17-06-2024");
        store.saveGraph("Alpha", "100", "1.75", "11", "21", "17-06-2024");
        store.saveGraph("Bravo", "200", "4.75", "32.5", "42", "28-06-2024");

        GraphActivity activity = launch("2");

        List<String> days = Arrays.asList("05", "17", "28");
        // The level chart takes the third saveGraph argument (2.5, 3.25, 4.75). Inflow takes the
        // fourth and outflow the fifth.
        assertChart(activity, R.id.chart, days, 2.5f, 3.25f, 4.75f);
        assertChart(activity, R.id.inflow, days, 30f, 31f, 32.5f);
        assertChart(activity, R.id.outflow, days, 40f, 41f, 42f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chart).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bars).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.trys).getVisibility());
    }

    @Test
    public void noCachedRowsShowsRetryWhichStartsMainActivity() throws Exception {
        // No rows were cached, so the activity must hide the chart and show the no-connection text
        // and the retry button.
        GraphActivity activity = launch("2");

        assertEquals(View.GONE, activity.findViewById(R.id.progress_bars).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noconnectionas).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trys).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.chart).getVisibility());

        // The retry button must start MainActivity.
        activity.findViewById(R.id.trys).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void nonNumericWaterLevelLeavesOnlyThatChartEmpty() throws Exception {
        feed("Header", "Alpha", "Bravo");
        store.saveGraph("Bravo", "200", "2.5", "30", "40", "05-06-2024");
        // "n/a" in the level column of the second row must leave the level chart with no data at
        // all. Inflow still shows both points, 30 and 31.
        store.saveGraph("Bravo", "200", "n/a", "31", "41", "17-06-2024");

        GraphActivity activity = launch("2");

        assertNull(((LineChart) activity.findViewById(R.id.chart)).getData());
        assertChart(activity, R.id.inflow, Arrays.asList("05", "17"), 30f, 31f);
    }

    /** Caches one feed entry per name, the name in column 2 as the feed has it. */
    private void feed(String... names) {
        // n numbers the records. For name index 0 the prefix is "e0f", and the other columns get
        // "e0f1", "e0f3" and so on. Every record thus has distinct filler, and only column 2
        // carries a value the tests rely on.
        int n = 0;
        for (String name : names) {
            String p = "e" + n++ + "f";
            store.saveRecord(p + 1, name, p + 3, p + 4, p + 5, p + 6, p + 7, p + 8, p + 9, p + 10,
                    p + 11, p + 12, p + 13, p + 14, p + 15);
        }
    }

    /**
     * The load may finish on another thread, so one idle may not be enough. The loop sleeps 10 ms
     * and idles the looper until progress_bars is GONE, up to 500 times, about 5 seconds. If it
     * never hides, the activity is returned anyway and the asserts fail.
     */
    private static GraphActivity launch(String keyName) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GraphActivity.class)
                .putExtra("keyName", keyName);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int n = 0; n < 500
                && activity.findViewById(R.id.progress_bars).getVisibility() != View.GONE; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void assertChart(GraphActivity activity, int id, List<String> xLabels, float... values) {
        // Each entry's x must equal its index, so points are spaced by position, not by date. The
        // values are boxed into a list so a mismatch shows the whole series.
        j data = ((LineChart) activity.findViewById(id)).getData();
        assertNotNull(data);
        List<Float> shown = new ArrayList<>();
        for (int n = 0; n < data.dataSet.entries.size(); n++) {
            i entry = data.dataSet.entries.get(n);
            assertEquals(n, entry.x);
            shown.add(entry.value);
        }
        List<Float> expected = new ArrayList<>();
        for (float value : values) {
            expected.add(value);
        }
        assertEquals(expected, shown);
        assertEquals(xLabels, data.xLabels);
    }
}
