package com.telvavel.ixvaza.serializers.dataserializers

import support.ReaderData
import java.util.HashMap

/**
 * The reader's part of a card payment or reversal: the reader it went through (model, serial,
 * firmware and configuration versions) and whether the operation asks for the card holder's
 * signature. The field names are ReaderData's own.
 */
class PaymentReaderDataSerializer(
    private val readerData: ReaderData,
    private val signatureRequired: Boolean
) : DataSerializer {

    override fun serialize(): HashMap<String, String> {
        val map = HashMap<String, String>()
        readerData.readerModel?.let { map["readerModel"] = it.name }
        readerData.serialNumber?.let { map["serialNumber"] = it }
        readerData.firmwareVersion?.let { map["firmwareVersion"] = it }
        readerData.configurationVersion?.let { map["configurationVersion"] = it }
        map["signatureRequired"] = signatureRequired.toString()
        return map
    }
}
