package common;

import android.util.Log;

/** Logs an error that the caller passes over (a missing value it goes on without). */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.w("ErrorLogger", message);
    }
}
