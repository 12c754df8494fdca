/*
 * Turns a nonce JSON object into an expirable nonce whose deadline is set against the device
 * clock.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixvaza.cps.model.attestation.Nonce
import java.lang.reflect.Type
import java.util.Calendar

internal class NonceDeserializer : JsonDeserializer<Nonce> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Nonce {
        val key = json.asJsonObject["nonce"].asString
        // 3 mins in millis = 180000
        val duration = (json.asJsonObject["expiresAt"].asLong * 1000) - (json.asJsonObject["createdAt"].asLong * 1000) - 180000
        val pendingDuration = if (duration < 0) 0 else duration
        val currentTime = Calendar.getInstance().timeInMillis
        return Nonce.Unique.Expirable(key, currentTime + pendingDuration)
    }

}
