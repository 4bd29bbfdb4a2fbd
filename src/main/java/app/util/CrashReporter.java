/*
 * Builds a log message in two steps. bindText or newBuilder starts a StringBuilder with a prefix,
 * and logValue or report then appends a value or an exception and logs the whole text. The builder
 * is changed in place, so a second append call logs the earlier text again with the new part
 * added.
 */
package app.util;

import android.widget.TextView;

import app.dam.data.Logger;

/**
 * Static helpers that set a text view and log through Logger.logDebug. Every message is logged at
 * debug level, the exception one included.
 */
public class CrashReporter {

    /**
     * Sets value on view and returns a new builder that holds only prefix, ready for logValue.
     */
    public static StringBuilder bindText(TextView view, String value, String prefix) {
        view.setText(value);
        return new StringBuilder(prefix);
    }

    /**
     * Appends value to message and logs the whole message under tag.
     */
    public static void logValue(StringBuilder message, String value, String tag) {
        message.append(value);
        Logger.logDebug(tag, message.toString());
    }

    /**
     * Appends e (its toString(), not its stack trace) to message and logs the message under tag.
     */
    public static void report(Exception e, StringBuilder message, String tag) {
        // A null e appends the text "null", as StringBuilder.append(Object) does.
        message.append(e);
        Logger.logDebug(tag, message.toString());
    }

    /**
     * Returns a new builder that starts with text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
