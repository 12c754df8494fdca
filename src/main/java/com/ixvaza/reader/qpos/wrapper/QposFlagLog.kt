/*
 * Attaches two callbacks for the flag: QposFlagLowerChildLog as a lower child, then
 * QposFlagChildLog as a child.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class QposFlagLog(private val flag: Boolean) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(QposFlagLowerChildLog(flag))
        element.withChild(QposFlagChildLog(flag))
    }
}
