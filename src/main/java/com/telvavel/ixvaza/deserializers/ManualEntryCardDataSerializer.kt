package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.serializers.dataserializers.DataSerializer
import java.util.HashMap

/**
 * The card part of a manually keyed payment, refund or annulment: the card number, expiry date and
 * security code that the card-information screen took, each already encrypted with the login's key,
 * under the names that PaymentCardDataSerializer sends a read card's fields by.
 */
class ManualEntryCardDataSerializer(
    private val cardNumber: String,
    private val expireDate: String,
    private val securityCode: String
) : DataSerializer {

    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["cardNumber"] = cardNumber
        data["expireDate"] = expireDate
        data["securityCode"] = securityCode
        return data
    }
}
