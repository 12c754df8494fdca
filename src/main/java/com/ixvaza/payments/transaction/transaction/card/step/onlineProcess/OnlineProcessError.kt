package com.ixvaza.payments.transaction.transaction.card.step.onlineProcess

import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader

/** Why the online part of a card transaction failed; the reader is kept to disconnect it afterwards. */
sealed class OnlineProcessError(val configurableReader: ConfigurableReader, val message: String?) {

    class OnlineDeclined(
        val code: String?,
        val processorCode: String?,
        configurableReader: ConfigurableReader,
        message: String?
    ) : OnlineProcessError(configurableReader, message)

    class Other(val reason: Reason, configurableReader: ConfigurableReader, message: String?) :
        OnlineProcessError(configurableReader, message) {

        enum class Reason { OfflineDeclined, ServerError, InvalidData, Unauthorized, UnableToGoOnline }

        companion object {
            fun offlineDeclined(reader: ConfigurableReader, message: String? = null) = Other(Reason.OfflineDeclined, reader, message)
            fun serverError(reader: ConfigurableReader, message: String?) = Other(Reason.ServerError, reader, message)
            fun invalidData(reader: ConfigurableReader, message: String?) = Other(Reason.InvalidData, reader, message)
            fun unauthorized(reader: ConfigurableReader, message: String?) = Other(Reason.Unauthorized, reader, message)
            fun unableToGoOnline(reader: ConfigurableReader, message: String?) = Other(Reason.UnableToGoOnline, reader, message)
        }
    }
}
