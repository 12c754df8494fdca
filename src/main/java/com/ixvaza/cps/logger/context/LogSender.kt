/*
 * Base for objects that forward buffered Log entries to a Logger. create picks the subclass from
 * whether the logger reports a message length limit.
 */
package com.ixvaza.cps.logger.context

import com.ixvaza.cps.logger.Log
import com.ixvaza.cps.logger.Logger

abstract class LogSender(protected val logger: Logger) {
    abstract fun sendLogs(logs: List<Log>)

    companion object {
        fun create(logger: Logger): LogSender {
            if (logger.hasMessageLengthLimit()) {
                return LogSenderWithMessageLengthLimit(logger)
            }

            return LogSenderWithoutMessageLengthLimit(logger)
        }
    }

}
