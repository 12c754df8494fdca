package com.ixvaza.payments.transaction.model

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse

/** The gateway did not approve the operation; [readerResponse] is what the reader is told. */
sealed class TransactionProcessorError(val readerResponse: ReaderResponse, val message: String?) {

    class UnableToGoOnline(readerResponse: ReaderResponse, message: String?) :
        TransactionProcessorError(readerResponse, message)

    class OnlineDeclined(
        tlvResponse: ReaderResponse,
        message: String?,
        val code: String?,
        val processorCode: String?,
    ) : TransactionProcessorError(tlvResponse, message)

    class InvalidData(tlvResponse: ReaderResponse, message: String?) : TransactionProcessorError(tlvResponse, message)

    class ServerError(tlvResponse: ReaderResponse, message: String?) : TransactionProcessorError(tlvResponse, message)

    class Unauthorized(tlvResponse: ReaderResponse, message: String?) : TransactionProcessorError(tlvResponse, message)
}
