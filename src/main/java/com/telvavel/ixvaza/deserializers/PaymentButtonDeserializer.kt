/*
 * Maps a JSON object to a PaymentButton with a required success URL and an optional shareable
 * message.
 */
package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import o.PaymentButton
import java.lang.reflect.Type

internal class PaymentButtonDeserializer : JsonDeserializer<PaymentButton> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PaymentButton {
        // A missing successUrl gives a null element, and asString then throws, so only
        // shareableMessage may be absent.
        val successUrl = json.asJsonObject["successUrl"].asString
        val shareableMessage = json.asJsonObject.getOptionalString( "shareableMessage" )
        return PaymentButton(successUrl, shareableMessage)
    }
}
