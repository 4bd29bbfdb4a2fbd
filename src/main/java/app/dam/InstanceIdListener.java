/*
 * Logs how a task ended. When task.d() is false, it writes a warning plus the stack trace, but the
 * trace is skipped if an UnknownHostException appears anywhere in the cause chain. Otherwise, it
 * logs the token read from field a of the Y result.
 */
package app.dam;

import android.util.Log;

import b.u.Q;

import c.c.c.d.Y;

import com.evromex.enumdam.MainActivity;

import app.dam.data.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class InstanceIdListener implements c.c.a.a.g.c_2<c.c.c.d.a_2> {

    public void a(c.c.a.a.g.g<c.c.c.d.a_2> task) {
        if (!task.d()) {
            Throwable exception = task.a();

            // Both warning lines are written only while Logger.infoEnabled is set. The failure
            // branch returns either way.
            if (Logger.infoEnabled) {
                String exceptionMessage = "getInstanceId failed";
                Log.println(Log.WARN, "Boss", Logger.formatMessage("MainActivity", (!Q.a(exceptionMessage) ? exceptionMessage.replace("<", "").replace(">", "").replace("\r\n", "").replace("\n", "").replace("%", "").replace("+", "") : "")));

                String stackTrace = "";
                if (exception != null) {

                    // Walks the cause chain. Cause is non-null after the loop only if some link is
                    // an UnknownHostException, for example an IOException caused by one.
                    Throwable cause = exception;
                    while (cause != null) {
                        if (cause instanceof UnknownHostException) {
                            break;
                        }
                        cause = cause.getCause();
                    }
                    // No stack trace when the failure comes from an unreachable host
                    if (cause == null) {
                        StringWriter writer = new StringWriter();
                        exception.printStackTrace(new PrintWriter(writer));
                        stackTrace = writer.toString();
                    }
                }
                // If the exception is null or the host was unknown, an empty line is logged.
                Log.println(Log.WARN, "Boss", stackTrace);

            }
            return;
        }
        // The cast assumes that a successful result is a Y.
        String token = ((Y) task.b()).a;
        Logger.logDebug("MainActivity", "token is = "+token);
    }

    public InstanceIdListener(MainActivity activity) {
    }
}
