package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.reader.ReaderTransactionRequest

/**
 * Logs the data of the transaction processed by the EmvProcessHandler
 * @param request the object with the request data received by the reader
 * @param mode for logging mode of card reading
 * */
internal class TransactionLogger(private val request: ReaderTransactionRequest, private val mode: CardReadMode?) :
    (LogElement) -> Unit {

    override fun invoke(logElement: LogElement) {
        logElement.withLowerChild(TransactionElementLogger(request, mode))
        logElement.withChild(ElementLogAction)
    }

}
