/*
 * Builds LogContext objects that share one logger and enabled flag; the LogLevel overload passes
 * level.level to the Int version.
 */
package com.ixvaza.logger.context

import com.ixvaza.logger.Logger

class LogContextFactory(
    private val logger: Logger,
    private val enabled: Boolean = true,
) {
    fun getLogContext(tag: String, level: Int, startMessage: String? = null): LogContext =
        LogContext(tag, level, startMessage, logger, enabled)

    fun getLogContext(tag: String, level: LogLevel, startMessage: String? = null): LogContext =
        getLogContext(tag, level.level, startMessage)
}
