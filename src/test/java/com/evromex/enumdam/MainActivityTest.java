/*
 * Robolectric tests of the main screen. Each test starts MainActivity through start() with no
 * active network, then drives the tab strip, the navigation menu, the privacy dialog or the back
 * button. It checks what the activity shows, logs or starts as a result. tabs() digs out the row
 * of tab views, and logged() searches the log lines tagged "Boss". The @Before hook runs before
 * every test, so no test ever sees a connected network.
 */
package com.evromex.enumdam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dam.ExitDialogFragment;

import com.evromex.enumdam.garphactivity.GraphActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import hemanth.com.enumdam.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void offline() {
        // The first tab then reads the (empty) cache instead of the network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so the
     * menu, tabs and action bar exist before a test touches them.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The tab views sit one level down, as the first child of the R.id.tabs view. Tests index that
     * row by position: 0 is the first dam and 12 the thirteenth.
     */
    private static ViewGroup tabs(MainActivity activity) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
    }

    @Test
    public void mainScreenShowsChannelExtrasTokenAndThirteenTabs() {
        // The "from" extra should come back in the log as "Key: from Value: tester".
        MainActivity activity = start(new Intent().putExtra("from", "tester"));

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        // The dam_updates channel must already exist once setup() returns, with "Dam updates" as
        // its shown name.
        assertEquals("Dam updates", notifications.getNotificationChannel("dam_updates").getName());
        assertTrue(logged("[MainActivity] Key: from Value: tester"));
        // logged() matches by prefix, so any token value after "token is = " passes.
        assertTrue(logged("[MainActivity] token is = "));
        assertNotNull(activity.getActionBar());

        ViewGroup tabs = tabs(activity);
        // There must be thirteen tabs. Indexes 0, 5 and 12 check the first, sixth and last titles,
        // each an English name with the Kannada name on a second line.
        assertEquals(13, tabs.getChildCount());
        assertEquals("Linganamakki\n ಲಿಂಗನಮಕ್ಕಿ ಅಣೆಕಟ್ಟು", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("K.R.S\n ಕೃಷ್ಣರಾಜ ಸಾಗರ ಜಲಾಶಯ", ((TextView) tabs.getChildAt(5)).getText().toString());
        assertEquals("Narayanapura\n ನಾರಾಯಣಪುರ ಜಲಾಶಯ", ((TextView) tabs.getChildAt(12)).getText().toString());
    }

    @Test
    public void homeItemShowsTheTabsAgain() {
        MainActivity activity = start(new Intent());
        // Clicking the sixth tab turns the pager to page 5. That gives the home item something to
        // reset.
        tabs(activity).getChildAt(5).performClick();
        ViewPager before = activity.findViewById(R.id.viewpager);
        assertEquals(5, before.getCurrentItem());

        // The home item must build a new ViewPager rather than turn the old one back, which
        // assertNotSame checks below.
        shadowOf(activity).clickMenuItem(R.id.nav_item_home);
        // The work the menu click posted runs only when the main looper is idled.
        shadowOf(activity.getMainLooper()).idle();

        ViewPager after = activity.findViewById(R.id.viewpager);
        assertNotSame(before, after);
        assertEquals(0, after.getCurrentItem());
        assertTrue(tabs(activity).getChildAt(0).isSelected());
    }

    @Test
    public void damItemsOpenTheGraphOfTheirDam() {
        // The order of this array matters. The item at index i must start GraphActivity with
        // keyName i + 1; for example, R.id.krs at index 5 gives "6".
        int[] items = {R.id.li, R.id.su, R.id.va, R.id.ha, R.id.he, R.id.krs, R.id.ka,
                R.id.ba, R.id.tu, R.id.ga, R.id.ma, R.id.al, R.id.na};
        MainActivity activity = start(new Intent());
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // getNextStartedActivity removes the intent it returns. Each pass therefore reads the
            // intent its own click started.
            Intent graph = shadowOf(activity).getNextStartedActivity();
            assertEquals(GraphActivity.class.getName(), graph.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), graph.getStringExtra("keyName"));
        }
    }

    @Test
    public void privacyItemShowsThePolicyUntilClose() {
        MainActivity activity = start(new Intent());

        shadowOf(activity).clickMenuItem(R.id.pri);

        // The policy dialog must be the latest AlertDialog made, with a WebView as its custom
        // view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Privacy and Policy", shadowOf(dialog).getTitle().toString());
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("http://www.policy-host.example/privacy/privacy_policy_dams.html",
                shadowOf(page).getLastLoadedUrl());
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The platform AlertDialog dismisses through a message posted by the button click. The
        // looper must be idled before isShowing turns false.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = start(new Intent());

        // Back must open an exit dialog instead of finishing; btn_no closes it and leaves the
        // activity running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // A second back press must build a fresh dialog, not reshow the first one, and btn_yes
        // then finishes the activity.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        again.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());

        // Started with no dialog made, the fragment has nothing to show or widen.
        new ExitDialogFragment().D();
    }

    /**
     * Only entries tagged "Boss" are searched, and the message must start with the text. The
     * "[MainActivity]" prefix is therefore part of each check.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Boss")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }
}
