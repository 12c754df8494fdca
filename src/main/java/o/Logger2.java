/*
 * Forwards error and debug messages to android.util.Log, cutting tags longer than 23 characters to
 * their first 23 on releases before Android N.
 */
package o;

import android.os.Build;
import android.util.Log;

public final class Logger2 {

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(23 < tag.length() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? tag.substring(0, 23) : tag, message, throwable);
    }

    public static void debug(String tag, String s) {
        Log.d(23 < tag.length() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? tag.substring(0, 23) : tag, s, null);
    }
}
