/*
 * Implements CrashLogger by forwarding each call to the injected FirebaseCrashlytics instance. The
 * user ID, log messages and exceptions pass straight through.
 */
package com.ixvaza.crashLoggerImplementation

import com.ixvaza.crashLoggerPublic.CrashLogger
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashlyticsLogger(
    private val crashlytics: FirebaseCrashlytics
) : CrashLogger {


    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun setCustomKeys(customKeys: Map<String, String>) {
        // The string map is copied into a Crashlytics key-value bundle in the map's iteration
        // order, and the bundle is sent in one call. An empty map still builds and sends an empty
        // bundle.
        val builder = CustomKeysAndValues.Builder()
        customKeys.forEach { (key, value) ->
            builder.putString(key, value)
        }
        crashlytics.setCustomKeys(builder.build())
    }
}
