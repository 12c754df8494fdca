/*
 * Wires the online-result log writer into a log element by registering it as that element's child.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

val ContinueWithOnlineResultLogAction: (LogElement) -> Unit = { log: LogElement ->
    log.withChild(ContinueWithOnlineResultLogWriter)
}
