/*
 * Hands an EmvAppLogger for the same app to withLowerChild, so this callback writes nothing
 * itself.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp

internal class EmvAppLoggerChild(private val app: EmvApp) : Function1<LogElement, Unit> {
    override fun invoke(elem: LogElement) {
        elem.withLowerChild(EmvAppLogger(app))
    }
}
