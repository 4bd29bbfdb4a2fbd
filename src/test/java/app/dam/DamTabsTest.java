/*
 * Robolectric tests that drive the twelve dam tabs of MainActivity offline, using rows written
 * straight into the cache with CacheStore. Each test starts the activity and waits for tab 0's
 * first load. It then taps tabs, and settle runs the main looper until the page's progress bar is
 * gone, because background loads post their results there. The assertions read the card views, the
 * empty-state button and text, and the "Boss" log tag, where each fragment logs under its own
 * bracketed name.
 */
package app.dam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dam.data.CacheStore;
import app.dam.data.DbHelper;

import com.evromex.enumdam.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import hemanth.com.enumdam.R;

/** The dam tabs 1..12, each reading the cache and showing entry 0 beside its own entry. */
@RunWith(RobolectricTestRunner.class)
public class DamTabsTest {

    /** Log tag of each tab's fragment, by tab position (tab 0 is GlobalFragment). */
    private static final String[] TAGS = {"Global", "Globalone", "Globaltwo", "Globalthree",
            "Globalfour", "Globalfive", "Globalsix", "Globalseven", "Globaleight", "Globalnine",
            "Globalten", "Globalelevn", "Globaltwele"};

    private Application app;

    @Before
    public void offline() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void eachDamTabShowsEntryZeroBesideItsOwnEntry() throws Exception {
        cacheRows(14);
        Activity activity = startMain();

        for (int tab = 1; tab <= 12; tab++) {
            // Tab n shows cache entry n + 1, while field 2 always comes from entry 0. For example,
            // tab 3 shows e4f1 in one and e0f2 in two.
            int own = tab + 1;
            tapTab(activity, tab);

            assertEquals("tab " + tab, View.VISIBLE, activity.findViewById(R.id.card1).getVisibility());
            assertEquals("tab " + tab, "e" + own + "f1", text(activity, R.id.one));
            assertEquals("tab " + tab, "e0f2", text(activity, R.id.two));
            assertEquals("tab " + tab, "e" + own + "f14", text(activity, R.id.twentyseven));
            // For tab 1 the expected line is "[Globalone] one----e2f1".
            assertTrue("tab " + tab, logged("[" + TAGS[tab] + "] one----e" + own + "f1"));
        }
    }

    @Test
    public void tabsWhoseEntryTheCacheLacksShowTheEmptyState() throws Exception {
        cacheRows(3);
        Activity activity = startMain();

        for (int tab = 1; tab <= 12; tab++) {
            tapTab(activity, tab);

            // Three entries are numbered 0 to 2, so only tab 1 finds its entry 2; tab 2 would need
            // entry 3 and shows the empty state.
            boolean held = tab + 1 < 3;
            assertEquals("tab " + tab, held ? View.VISIBLE : View.GONE,
                    activity.findViewById(R.id.card1).getVisibility());
            assertEquals("tab " + tab, held ? View.GONE : View.VISIBLE,
                    activity.findViewById(R.id.button).getVisibility());
        }
    }

    @Test
    public void emptyCacheShowsTheButtonWhichBringsTheHomeTabsBack() throws Exception {
        Activity activity = startMain();

        for (int tab = 1; tab <= 12; tab++) {
            tapTab(activity, tab);

            assertEquals("tab " + tab, View.GONE, activity.findViewById(R.id.card1).getVisibility());
            assertEquals("tab " + tab, View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
            assertEquals("tab " + tab, View.VISIBLE, activity.findViewById(R.id.textView).getVisibility());

            // The old pager and the count of tab 0 creation logs let the test tell that the click
            // built a new home fragment instead of reusing the old one.
            ViewPager pagerBefore = activity.findViewById(R.id.viewpager);
            int globalPasses = count("[Global] onActivityCreated");
            activity.findViewById(R.id.button).performClick();
            // Waits for a different pager instance whose tab row is filled, because the
            // replacement happens in posted looper work.
            settle(() -> activity.findViewById(R.id.viewpager) != pagerBefore
                    && tabRow(activity).getChildCount() > 0);

            ViewPager pager = activity.findViewById(R.id.viewpager);
            assertNotSame("tab " + tab + ": a new home fragment", pagerBefore, pager);
            assertEquals("tab " + tab, 0, pager.getCurrentItem());
            assertTrue("tab " + tab, tabRow(activity).getChildAt(0).isSelected());
            // Thirteen tabs: tab 0 plus the twelve dam tabs.
            assertEquals("tab " + tab, 13, tabRow(activity).getChildCount());
            assertEquals("tab " + tab + ": tab 0's page is built again",
                    globalPasses + 1, count("[Global] onActivityCreated"));
        }
    }

    @Test
    public void loadFailureIsLoggedAndShowsTheEmptyState() throws Exception {
        Activity activity = startMain();
        // Dropping the cache table makes the next tab's query fail. The fragment must then log the
        // SQLite exception under its tag and fall back to the empty state.
        new DbHelper(app).getWritableDatabase().execSQL("DROP TABLE " + DbHelper.TABLE_GOBALL);

        tapTab(activity, 1);

        assertTrue(ShadowLog.getLogsForTag("Boss").stream().anyMatch(item ->
                item.msg.startsWith("[Globalone] android.database.sqlite.SQLiteException")
                        && item.msg.contains("no such table: cc_TB_GOBALL")));
        assertEquals(View.GONE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView).getVisibility());
    }

    private static Activity startMain() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits both for the progress bar to hide and for the tab row to fill, since tab 0 starts
        // loading on launch.
        settle(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE
                && tabRow(activity).getChildCount() > 0);
        return activity;
    }

    /** Taps a tab as a user would, then waits for the page's load to finish. */
    private static void tapTab(Activity activity, int position) throws InterruptedException {
        // Clicks the tab's own view, so the tab layout's click handling, not the test, selects the
        // page.
        tabRow(activity).getChildAt(position).performClick();
        settle(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    private void cacheRows(int entries) {
        CacheStore store = new CacheStore(app).open();
        for (int entry = 0; entry < entries; entry++) {
            String[] f = new String[15];
            for (int field = 1; field <= 15; field++) {
                // Field k of entry n holds "e" + n + "f" + k, for example e3f14, so each view's
                // text names the row and column it came from.
                f[field - 1] = "e" + entry + "f" + field;
            }
            store.saveRecord(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10],
                    f[11], f[12], f[13], f[14]);
        }
        store.close();
    }

    private static ViewGroup tabRow(Activity activity) {
        // The tab layout's first child is the row holding one view per tab, and tab positions
        // index into it.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Boss").stream().anyMatch(item -> item.msg.equals(message));
    }

    private static int count(String message) {
        return (int) ShadowLog.getLogsForTag("Boss").stream().filter(item -> item.msg.equals(message)).count();
    }

    /** Runs the main looper until the condition holds (background tasks post their results there). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Gives up after 500 tries of 10 ms, about 5 s, without failing; the assertions that
        // follow then report the timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
