/*
 * Serves as a LogElement callback: each invoke wraps the held ServerTlvResponse in a
 * GardazoHardwareReaderServerTlvLoggerChild and attaches that as a lower child of the given
 * element.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse

internal class GardazoHardwareReaderServerTlvLogger(response: ServerTlvResponse) : Function1<LogElement, Unit> {
    private val response: ServerTlvResponse = response

    private fun addChild(element: LogElement) {
        element.withLowerChild(GardazoHardwareReaderServerTlvLoggerChild(this.response))
    }

    public override fun invoke(element: LogElement) {
        addChild(element)
    }
}
