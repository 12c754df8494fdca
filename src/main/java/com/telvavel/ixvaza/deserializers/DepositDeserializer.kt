package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.Deposit
import java.lang.reflect.Type

/**
 * Reads one deposit of a page (DepositListDeserializer hands each item here); its JSON keys are hidden strings in the
 * tree, so Gson reads the model by field name.
 */
class DepositDeserializer : JsonDeserializer<Deposit> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Deposit =
        Gson().fromJson(json, Deposit::class.java)
}
