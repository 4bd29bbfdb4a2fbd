/*
 * Robolectric tests that call Logger's static methods and read the results from ShadowLog.
 * debugEnabled and errorEnabled are static and shared across tests, so the @After method resets
 * both to true; otherwise one test's switch could silence the next.
 */
package app.dam.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Logger cleans messages, writes them under "Boss", and its flags switch output off. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void restoreFlags() {
        Logger.debugEnabled = true;
        Logger.errorEnabled = true;
    }

    @Test
    public void debugMessageIsStrippedAndTagged() {
        Logger.logDebug("Feed", "<b>level</b> 80%\r\n+5\nok");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Boss");
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        // Angle brackets, "%", "+", carriage returns and newlines are all removed, spaces stay,
        // and the tag is wrapped in square brackets.
        assertEquals("[Feed] blevel/b 805ok", logs.get(0).msg);
    }

    @Test
    public void nullMessageLogsTheTagAlone() {
        Logger.logDebug("Feed", null);

        // A null message is still logged, as the bracketed tag followed by a space.
        assertEquals("[Feed] ", ShadowLog.getLogsForTag("Boss").get(0).msg);
    }

    @Test
    public void flagsSwitchOutputOff() {
        Logger.debugEnabled = false;
        Logger.logDebug("Feed", "debug");
        Logger.logError("Feed", "error");

        Logger.debugEnabled = true;
        Logger.errorEnabled = false;
        Logger.logDebug("Feed", "debug again");
        Logger.logError("Feed", "error again");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Boss");
        assertEquals(2, logs.size());
        assertEquals("[Feed] error", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("[Feed] debug again", logs.get(1).msg);
        // Searches every tag, not only "Boss", so the disabled error line must not appear
        // anywhere.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.contains("error again")));
    }
}
