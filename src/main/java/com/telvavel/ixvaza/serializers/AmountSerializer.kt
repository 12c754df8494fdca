package com.telvavel.ixvaza.serializers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telvavel.ixvaza.model.Amount
import java.lang.reflect.Type
import o.Payload

/**
 * Writes an amount by field name (the tree's JSON keys are hidden strings); its fiscal id is written by the serializer
 * Gson holds for it (FiscalIdSerializer).
 */
class AmountSerializer : JsonSerializer<Amount> {

    override fun serialize(src: Amount, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val json = plain.toJsonTree(src).asJsonObject
        src.fiscalId?.let { json.add(Amount::fiscalId.name, context.serialize(it, Payload::class.java)) }
        return json
    }

    private companion object {
        val plain = Gson()
    }
}
