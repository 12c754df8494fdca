package com.gardazo.xpos;

import android.util.Log;

/** Stand-in for the QPOS SDK's logger (the vendor's library is not in the tree): writes to logcat. */
public final class LogUtils {

    private static final String TAG = "QPOS";

    private LogUtils() {
    }

    public static void log(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void debug(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void info(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void warn(String message) { Log.w(TAG, String.valueOf(message)); }
    public static void error(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void verbose(String message) { Log.v(TAG, String.valueOf(message)); }
    public static void trace(String message) { Log.v(TAG, String.valueOf(message)); }
    public static void logRaw(String message) { Log.d(TAG, String.valueOf(message)); }

    /** Logs a long message in chunks of at most chunkSize characters. */
    public static void logLong(String prefix, String message, int chunkSize) {
        String text = String.valueOf(message);
        for (int start = 0; start < text.length(); start += chunkSize) {
            Log.d(TAG, prefix + text.substring(start, Math.min(text.length(), start + chunkSize)));
        }
    }
}
