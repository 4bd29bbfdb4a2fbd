/*
 * Robolectric tests that call InstanceIdListener.a with values built from g and Y, and read what
 * it logs under "Boss". A token yields one line. A failure yields a fixed line followed by a
 * second line holding the stack trace. The listener is built with a null MainActivity, so these
 * paths must not use the activity.
 */
package app.dam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c.c.a.a.g.g;
import c.c.c.d.Y;
import c.c.c.d.a_2;

import com.evromex.enumdam.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstanceIdListenerTest {

    private final InstanceIdListener listener = new InstanceIdListener((MainActivity) null);

    @Test
    public void tokenIsLogged() {
        listener.a(new g<a_2>(new Y("abc-123"), null));

        assertEquals("[MainActivity] token is = abc-123", ShadowLog.getLogsForTag("Boss").get(0).msg);
    }

    @Test
    public void failureIsLoggedWithStackTrace() {
        listener.a(new g<a_2>(null, new IOException("no service")));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Boss");
        assertEquals("[MainActivity] getInstanceId failed", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("java.io.IOException: no service"));
        // A tab followed by "at " marks stack frames, which shows the whole trace was logged, not
        // only the message.
        assertTrue(logs.get(1).msg.contains("\tat "));
    }

    @Test
    public void unreachableHostFailureHasNoStackTrace() {
        listener.a(new g<a_2>(null, new IOException("no service", new UnknownHostException("host"))));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Boss");
        assertEquals("[MainActivity] getInstanceId failed", logs.get(0).msg);
        // The empty line matches Log.getStackTraceString, which returns "" when an
        // UnknownHostException is in the cause chain.
        assertEquals("", logs.get(1).msg);
    }
}
