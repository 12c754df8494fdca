package com.ixvaza.reader.reader

import com.ixvaza.reader.model.device.ReaderInfo

/**
 * Hands the reader info and transaction request to the reader's state handler.
 */
internal class StateChangeCallback(
    private val reader: MposReader,
    private val info: ReaderInfo,
    private val request: ReaderTransactionRequest
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        reader.mStateHandler.addState(info, request)
    }
}
