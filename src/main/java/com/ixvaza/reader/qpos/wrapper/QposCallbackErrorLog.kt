/*
 * Wraps a QPOSService error into a log action that hands a QposCallbackErrorLogEntry to
 * withLowerChild.
 */
package com.ixvaza.reader.qpos.wrapper

import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement

internal class QposCallbackErrorLog(private val error: QPOSService.Error): (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackErrorLogEntry(error))
    }
}
