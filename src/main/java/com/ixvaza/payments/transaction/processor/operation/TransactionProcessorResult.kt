package com.ixvaza.payments.transaction.processor.operation

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse

/** An approved online operation: what to hand back to the reader, and the gateway's answer. */
data class TransactionProcessorResult<out T>(
    val readerResponse: ReaderResponse,
    val gatewayResponse: T,
) {
    /** The gateway's answer. */
    val data: T
        get() = gatewayResponse
}
