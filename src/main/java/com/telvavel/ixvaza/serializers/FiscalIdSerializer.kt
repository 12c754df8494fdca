/*
 * Writes a payload's text as the single idFiscal property of a new JSON object.
 */
package com.telvavel.ixvaza.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import o.Payload

class FiscalIdSerializer : JsonSerializer<Payload> {
    override fun serialize(
        src: Payload,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        val fiscalId = src.text
        // If text is null, Gson stores JsonNull, so the idFiscal key is still present.
        jsonObject.addProperty("idFiscal", fiscalId)
        return jsonObject
    }

    private companion object
}
