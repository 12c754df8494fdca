/*
 * Builds a LabelPair from a JSON object's string members, passing imgUrl first and pdfUrl second.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import o.LabelPair

class QrSettingsDataDeserializer : JsonDeserializer<LabelPair> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): LabelPair {

        val jsonObject: JsonObject = element.asJsonObject
        // An absent member makes get return null and fails here; a JSON null member makes asString
        // throw.
        val imgUrl: String = jsonObject.get("imgUrl").asString
        val pdfUrl: String = jsonObject.get("pdfUrl").asString
        return LabelPair(imgUrl, pdfUrl)

    }

    private companion object
}
