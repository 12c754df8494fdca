/*
 * Creates a LogContext on each call, with its own buffer and sender, sharing only the logger and
 * the masking flag.
 */
package com.ixvaza.cps.logger.context

import com.ixvaza.cps.logger.Logger

class LogContextFactory(
    private val logger: Logger,
    private val maskSensitive: Boolean = true,
) {

    /**
     * Unwraps the LogLevel to its int and delegates to the other overload.
     */
    fun getLogContext(
        tag: String,
        level: LogLevel,
        message: String? = null,
    ): LogContext = getLogContext(tag, level.level, message)

    fun getLogContext(
        tag: String,
        level: Int,
        message: String? = null,
    ): LogContext = LogContext(tag, level, message, logger, maskSensitive)

}
