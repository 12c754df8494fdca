package com.ixvaza.logger.context

import com.ixvaza.logger.Logger

/**
 * One level of a log context: each line is indented by its depth and written to the logger at the
 * element's level. Nothing is written when the context is not enabled.
 */
open class LogElement(
    val tag: String,
    protected val level: Int,
    private val indent: Int,
    protected val logger: Logger,
    protected val enabled: Boolean = true,
) {
    fun depth(): Int = indent

    open fun log(message: String): LogElement {
        if (enabled) {
            logger.log(level, tag, "".padStart(indent * 2, ' ') + message)
        }
        return this
    }

    open fun log(level: LogLevel, message: String): LogElement {
        if (enabled) {
            logger.log(level.level, tag, "".padStart(indent * 2, ' ') + message)
        }
        return this
    }

    open fun log(message: String, value: Any?): LogElement = log("$message: $value")

    /** Logs the message without the value itself, only whether there was one. */
    open fun logSensitive(message: String, value: Any?): LogElement =
        log(if (value == null) "$message: null" else "$message: ***")

    open fun withChild(block: LogElement.() -> Unit): LogElement {
        LogElement(tag, level, indent + 1, logger, enabled).block()
        return this
    }

    open fun withLowerChild(block: LogElement.() -> Unit): LogElement {
        LogElement(tag, level + 1, indent + 1, logger, enabled).block()
        return this
    }
}
