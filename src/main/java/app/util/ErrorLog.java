/*
 * Logs at error level, appending the exception's string form to the message.
 */
package app.util;

import android.util.Log;

public final class ErrorLog {
    public static void logError(String message, Exception ex, String tag) {
        Log.e(tag, message + ex);
    }
}
