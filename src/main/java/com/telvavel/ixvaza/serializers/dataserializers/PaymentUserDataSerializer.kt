package com.telvavel.ixvaza.serializers.dataserializers

import android.location.Location
import com.model.ixvaza.model.MaterialLoginData

/**
 * The user's part of a payment request: where the payment is made, in the `latitude` and
 * `longitude` fields that the other endpoints use. Without a location it adds nothing.
 */
class PaymentUserDataSerializer(
    private val loginData: MaterialLoginData,
    private val location: Location?
) : DataSerializer {

    override fun serialize(): HashMap<String, String> {
        val map = HashMap<String, String>()
        location?.let {
            map["latitude"] = it.latitude.toString()
            map["longitude"] = it.longitude.toString()
        }
        return map
    }
}
