package com.ixvaza.logger.context

import com.ixvaza.logger.Log
import com.ixvaza.logger.Logger

/**
 * Hands the entries that a context buffered on to a logger.
 */
abstract class LogSender(protected val logger: Logger) {
    abstract fun sendLogs(logs: List<Log>)

    /** Sends every entry to the logger as it was buffered. */
    class ToHandle(logger: Logger) : LogSender(logger) {
        override fun sendLogs(logs: List<Log>) {
            for (log in logs) {
                logger.log(log.level, log.title, log.message)
            }
        }
    }
}
