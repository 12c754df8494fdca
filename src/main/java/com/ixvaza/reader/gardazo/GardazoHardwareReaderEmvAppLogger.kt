/*
 * Serves as a LogElement callback that, on each invoke, attaches a
 * GardazoHardwareReaderEmvAppLoggerChild built from the held EmvApp as the element's lower child.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp

internal class GardazoHardwareReaderEmvAppLogger(app: EmvApp) : Function1<LogElement, Unit> {
    private val app: EmvApp = app

    private fun addChild(element: LogElement) {
        element.withLowerChild(GardazoHardwareReaderEmvAppLoggerChild(this.app))
    }

    public override fun invoke(element: LogElement) {
        addChild(element)
    }
}
