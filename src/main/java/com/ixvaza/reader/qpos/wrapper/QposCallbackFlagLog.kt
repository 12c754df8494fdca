/*
 * A log action that passes a QposCallbackFlagLogEntry for the given flag to withLowerChild.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class QposCallbackFlagLog(private val flag: Boolean): (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(QposCallbackFlagLogEntry(flag))

    }

}
