/*
 * Robolectric tests for tab 0, which fetches the feed over HTTP, stores it in the cache tables and
 * shows it. A local HttpServer from FeedServer serves a temporary copy of a sample CSV. The
 * http.proxyHost and http.proxyPort system properties send the app's plain HTTP requests to that
 * server. Each test starts MainActivity and waits until the progress bar hides, then checks the
 * row counts in TABLE_GOBALL and TABLE_GRAPH and which views are shown.
 */
package app.dam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.dam.data.CacheStore;
import app.dam.data.DbHelper;

import com.evromex.enumdam.MainActivity;
import com.sun.net.httpserver.HttpServer;

import feed.FeedServer;

import hemanth.com.enumdam.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tab 0: the feed fetched through the JVM's proxy setting, the cache and the retry button. */
@RunWith(RobolectricTestRunner.class)
public class GlobalFragmentTest {

    /**
     * A temporary copy, so tests can rewrite the feed without touching stubs/feed/sample.csv.
     */
    private Path csv;
    private HttpServer server;

    @Before
    public void serveSampleFeed() throws Exception {
        csv = Files.createTempFile("feed", ".csv");
        Files.copy(Paths.get("stubs/feed/sample.csv"), csv, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Port 0 lets the system choose a free port, and proxyTo reads the chosen port back from
        // the server.
        server = FeedServer.start(0, csv);
        proxyTo(server);
    }

    @After
    public void stop() throws Exception {
        server.stop(0);
        // The proxy properties apply to the whole JVM, so they are cleared after each test to keep
        // later tests off the stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        Files.deleteIfExists(csv);
    }

    @Test
    public void firstConnectedPassFetchesCachesAndShowsTheFeed() {
        Activity activity = start();

        // The sample feed yields 14 cache rows and 13 graph rows.
        assertEquals(14, count(DbHelper.TABLE_GOBALL));
        assertEquals(13, count(DbHelper.TABLE_GRAPH));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button).getVisibility());
        assertEquals("1", text(activity, R.id.one));
        assertEquals("Name of dam", text(activity, R.id.two));
        assertEquals("Linganamakki", text(activity, R.id.three));
        assertEquals("Inflow last year (cusecs)", text(activity, R.id.twentysix));
    }

    @Test
    public void graphRowsAreWrittenOnlyForANewDate() throws Exception {
        start();
        // Repeating the fetch with the same feed must not grow either table.
        start();
        assertEquals(14, count(DbHelper.TABLE_GOBALL));
        assertEquals(13, count(DbHelper.TABLE_GRAPH));

        String feed = new String(Files.readAllBytes(csv), StandardCharsets.UTF_8);
        // Changing the date text makes the next fetch count as a new date, so 13 more graph rows
        // are added, 26 in all, while the cache stays at 14.
        Files.write(csv, feed.replace("on 14-12-2026", "on 15-12-2026").getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(14, count(DbHelper.TABLE_GOBALL));
        assertEquals(26, count(DbHelper.TABLE_GRAPH));
    }

    @Test
    public void badFeedKeepsTheCacheUnlessItParsedAndLeavesTheRetryState() throws Exception {
        // The three answers are a 503 with no body, JSON without the expected content, and JSON
        // with one partial entry. Only the last one parses, and it replaces the 3 cached rows with
        // none.
        String[] answers = {null, "{}", "{\"name\":[{\"1\":\"1\"}]}"};
        long[] rowsLeft = {3, 3, 0};
        cacheRows(3);
        for (int n = 0; n < answers.length; n++) {
            String answer = answers[n];
            HttpServer bad = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            bad.createContext("/", exchange -> {
                byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
                // A length of -1 tells HttpExchange that there is no response body.
                exchange.sendResponseHeaders(answer == null ? 503 : 200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            bad.start();
            proxyTo(bad);
            try {
                Activity activity = start();
                // The answer text is the assertion message, so a failure names the answer that
                // broke it.
                assertEquals(answer, rowsLeft[n], count(DbHelper.TABLE_GOBALL));
                assertEquals(View.GONE, activity.findViewById(R.id.card1).getVisibility());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
                assertEquals(View.VISIBLE, activity.findViewById(R.id.textView).getVisibility());
            } finally {
                bad.stop(0);
            }
        }
    }

    @Test
    public void oneEntryLeavesTheRetryStateOnlineAndOffline() throws Exception {
        // Keeping only the feed's first line leaves one cache row. One entry is not enough to show
        // the card, whether fresh or read back offline.
        Files.write(csv, Files.readAllLines(csv, StandardCharsets.UTF_8).subList(0, 1), StandardCharsets.UTF_8);
        Activity activity = start();
        assertEquals(1, count(DbHelper.TABLE_GOBALL));
        assertEquals(View.GONE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());

        offline();
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void offlineWithRowsShowsTheCachedRows() {
        cacheRows(14);
        offline();

        Activity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals("e1f1", text(activity, R.id.one));
        // Fields 1 and 14 come from entry 1, and field 2 comes from entry 0.
        assertEquals("e0f2", text(activity, R.id.two));
        assertEquals("e1f14", text(activity, R.id.twentyseven));
        // An offline load writes no graph rows.
        assertEquals(0, count(DbHelper.TABLE_GRAPH));
    }

    @Test
    public void offlineWithoutRowsOffersTheButtonThatFetchesTheUsaAddress() {
        offline();
        // Without a proxy host, the button's request goes directly to the address stored under
        // "usa".
        System.clearProperty("http.proxyHost");
        Activity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView).getVisibility());

        // The button reads "usa" from the "M" preferences, so pointing it at the local server lets
        // the retry fetch the sample feed even while the connectivity shadow reports no network.
        activity.getSharedPreferences("M", Context.MODE_PRIVATE).edit()
                .putString("usa", "http://127.0.0.1:" + server.getAddress().getPort() + "/getdam.php").commit();
        activity.findViewById(R.id.button).performClick();
        idle(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.card1).getVisibility());
        assertEquals("Linganamakki", text(activity, R.id.three));
        assertEquals(14, count(DbHelper.TABLE_GOBALL));
    }

    private static void proxyTo(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /** Starts the main screen and waits until tab 0 has finished loading. */
    private static Activity start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(activity);
        return activity;
    }

    private static void idle(Activity activity) {
        View progress = activity.findViewById(R.id.progress_bar);
        // Up to 1000 tries of 10 ms, about 10 s; it returns without failing when the time runs
        // out.
        for (int i = 0; i < 1000 && progress.getVisibility() == View.VISIBLE; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void cacheRows(int rows) {
        CacheStore store = new CacheStore(RuntimeEnvironment.getApplication()).open();
        for (int e = 0; e < rows; e++) {
            String[] f = new String[15];
            for (int i = 0; i < 15; i++) {
                f[i] = "e" + e + "f" + (i + 1);
            }
            store.saveRecord(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13], f[14]);
        }
        store.close();
    }

    private static long count(String table) {
        // A separate helper on the same database sees only what the app has committed.
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        long rows = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
        helper.close();
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
