package app;

import android.util.Log;

/** Writes the reader flow's messages to the Android log. */
public final class LogHelper {

    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
