package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse

internal class ServerTlvResponseRootLogger(private val response: ServerTlvResponse) : ((LogElement) -> Unit) {

    override fun invoke(element: LogElement) {
        element.withLowerChild(ServerTlvResponseChildLogger(response))
    }
}
