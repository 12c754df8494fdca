/*
 * A logging entry point taking a LogLevel and an optional Throwable.
 */
package com.ixvaza.logger

import com.ixvaza.logger.context.LogLevel

interface LoggerSource {
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?)
}
