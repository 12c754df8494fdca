/*
 * Serializes a charge option as a JSON object holding only its amountId, so every other field is
 * left out.
 */
package com.telvavel.ixvaza.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import o.Outcome

class ChargeOptionSerializer : JsonSerializer<Outcome.ChargeOption> {
    override fun serialize(
        src: Outcome.ChargeOption,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()
        // The type and context arguments are unused, so the output never depends on other
        // registered adapters.
        jsonObject.addProperty("amountId", src.amountId)
        return jsonObject
    }

    private companion object
}
