/*
 * Log helpers that prefix each tag and format or log only when the tag is loggable at that level.
 */
package logging;

import android.util.Log;

/** The transport's log tags and log lines. */
public final class Logging {
    public static String tag(String name) {
        // Example: tag("Uploader") gives "TRuntime.Uploader".
        return "TRuntime." + name;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            // String.format runs only once the level check passes.
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable e) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e);
        }
    }
}
