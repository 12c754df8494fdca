package com.ixvaza.logger.context

/**
 * Level of a log context; [level] is the android.util.Log priority that the logger receives.
 */
enum class LogLevel(val level: Int) {
    Debug(android.util.Log.DEBUG),
    Info(android.util.Log.INFO),
}
