package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URLConnection hook (firebase-perf is not served): it returns the
 * connection as it is, with no network timing recorded.
 */
public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
