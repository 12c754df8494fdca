/*
 * Attaches QposServiceAdapterChildLogMessage as a child of each LogElement it receives.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal object QposServiceAdapterChildLogger : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withChild(QposServiceAdapterChildLogMessage)
    }
}
