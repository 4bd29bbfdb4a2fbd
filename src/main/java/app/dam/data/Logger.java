/*
 * Writes debug and error lines to the platform log under the single tag "Boss", with the caller's
 * tag moved into a "[tag] " prefix on the message. Each method returns early when its flag is
 * false, and strips some characters from the message before printing.
 */
package app.dam.data;

import android.util.Log;

import b.u.Q;

public class Logger {


    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled  = true;
    private static String TAG = "Boss";


    public static void logDebug(String tag ,String message) {
        if (!debugEnabled) {
            return;
        }
        // When Q.a(message) is false, the characters < > % + and line breaks are removed, so
        // "a<b>\n+1%" becomes "ab1". Otherwise an empty message is logged.
        if (!Q.a(message))
            message = message.replace("<", "").replace(">", "").replace("\r\n", "").replace("\n", "").replace("%", "").replace("+", "");
        else
            message = "";
        Log.println(Log.DEBUG, TAG, formatMessage(tag, message));
    }



    public static void logError(String tag ,String message) {

        if (!errorEnabled)
            return;
        if (!Q.a(message))
            message = message.replace("<", "").replace(">", "").replace("\r\n", "").replace("\n", "").replace("%", "").replace("+", "");
        else
            message = "";
        Log.println(Log.ERROR, TAG, formatMessage(tag,message));
    }

    public static String formatMessage(final String tag,
                                       final String message) {
        // For tag "DBHelper" and message "x" this gives "[DBHelper] x".
        return String.format("[%s] ", tag) + message;
    }
}
