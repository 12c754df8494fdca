package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.BankAccountUpdateResult
import java.lang.reflect.Type

/**
 * Reads the server's answer to a bank account update; its callers only wait for it to arrive, so Gson reads it by field
 * name.
 */
class BankAccountResponseDeserializers : JsonDeserializer<BankAccountUpdateResult> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BankAccountUpdateResult =
        Gson().fromJson(json, BankAccountUpdateResult::class.java)
}
