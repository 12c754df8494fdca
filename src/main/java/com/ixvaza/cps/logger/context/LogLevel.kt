package com.ixvaza.cps.logger.context

/**
 * Level of a log context; [level] is the android.util.Log priority that the logger receives.
 */
enum class LogLevel(val level: Int) {
    Verbose(android.util.Log.VERBOSE),
    Debug(android.util.Log.DEBUG),
    Info(android.util.Log.INFO),
    Warn(android.util.Log.WARN),
    Error(android.util.Log.ERROR)
}
