package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import core.Installment
import java.lang.reflect.Type

/**
 * Reads the financing cost of a plan (FinancingCostPlansDeserializer hands it here); Gson reads it by its serialized
 * names.
 */
class InstallmentDeserializer : JsonDeserializer<Installment> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Installment =
        Gson().fromJson(json, Installment::class.java)
}
