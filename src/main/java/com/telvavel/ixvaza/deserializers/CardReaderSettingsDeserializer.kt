/*
 * Builds a CardReaderSettings from a JSON object, passing the string member emvAcceptedBinRegex,
 * read through getOptionalString, as its only argument.
 */
package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.CardReaderSettings
import java.lang.reflect.Type

class CardReaderSettingsDeserializer : JsonDeserializer<CardReaderSettings> {

    @Throws(JsonParseException::class)
    override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): CardReaderSettings {
        // asJsonObject throws if the element is not a JSON object, and !! adds a null check.
        val settingsJson = element.asJsonObject!!
        return CardReaderSettings(settingsJson.getOptionalString("emvAcceptedBinRegex"))
    }

    private companion object
}
