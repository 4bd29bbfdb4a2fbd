/*
 * Robolectric tests of the push-message service. deliver() starts MyFirebaseMessagingService with
 * an intent that carries a message or a new token, then waits for a marker task on m.a().b().e.
 * Each test then reads the log lines written by the service and by MyWorker under their own tags.
 * Whether MyWorker ran tells whether the message enqueued work.
 */
package com.evromex.enumdam;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import b.y.a.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * MyWorker logs this line when it runs. Tests check for it, or for its absence, to see whether
     * work was enqueued.
     */
    private static final String WORKER_LINE = "Performing long running task in scheduled job";

    @Test
    public void dataMessageRunsTheWorker() throws Exception {
        // Only "temp" should reach the logged data payload, as {temp=31}; the "from" extra is kept
        // out of it.
        deliver(new Intent().putExtra("from", "sender").putExtra("temp", "31"));

        assertTrue(logged("MyWorker", WORKER_LINE));
        assertTrue(logged("EnqueueRunnable", "(com.evromex.enumdam.MyWorker) finished: success"));
        assertTrue(logged("Boss", "[MyFirebaseMsgService] Message data payload: {temp=31}"));
    }

    @Test
    public void notificationBodyIsLogged() throws Exception {
        // The "gcm.notification.body" extra is read as the notification body and logged as such.
        deliver(new Intent().putExtra("from", "sender").putExtra("gcm.notification.body", "Dam is full"));

        assertTrue(logged("MyFirebaseMsgService", "Message Notification Body: Dam is full"));
    }

    @Test
    public void messageWithoutDataEnqueuesNothing() throws Exception {
        // With "from" as the only extra, the sender is logged but no worker runs and no payload
        // line appears.
        deliver(new Intent().putExtra("from", "sender"));

        assertTrue(logged("MyFirebaseMsgService", "From: sender"));
        assertFalse(logged("MyWorker", WORKER_LINE));
        assertFalse(logged("Boss", "Message data payload"));
    }

    @Test
    public void newTokenIsLogged() throws Exception {
        // An intent carrying only "token" counts as a new token, not as a message, so no "From:"
        // line may appear.
        deliver(new Intent().putExtra("token", "new-token"));

        assertTrue(logged("MyFirebaseMsgService", "Refreshed token received"));
        assertFalse(logged("MyFirebaseMsgService", "From:"));
    }

    /** Starts the service with the intent, then waits for the work it enqueued to finish. */
    private static void deliver(Intent intent) throws InterruptedException {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // The latch counts down only when the executor reaches the marker task. The 10-second
        // bound makes a stuck executor fail the assertion instead of hanging the test.
        CountDownLatch drained = new CountDownLatch(1);
        m.a().b().e.execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));
    }

    /**
     * Unlike the helper in MainActivityTest, this one takes the tag and matches the text anywhere
     * in the message.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
