/*
 * Forwards each buffered entry unchanged, as its own logger.log call, in list order.
 */
package com.ixvaza.cps.logger.context

import com.ixvaza.cps.logger.Log
import com.ixvaza.cps.logger.Logger

class LogSenderWithMessageLengthLimit(logger: Logger) : LogSender(logger) {
    override fun sendLogs(logs: List<Log>) {
        for (log in logs) {
            logger.log(log.level, log.title, log.message)
        }
    }
}
