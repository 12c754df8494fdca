package com.telvavel.ixvaza.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import o.Label
import java.lang.reflect.Type

/**
 * A bank account's id: a typed CBU (Label.Primary) goes as "identifier", an alias (Label.Secondary)
 * as "alias", the keys under which the third-party account lookup answers an account.
 */
class BankAccountIdSerializer : JsonSerializer<Label> {
    override fun serialize(src: Label, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val jsonObject = JsonObject()
        when (src) {
            is Label.Primary -> jsonObject.addProperty("identifier", src.text)
            is Label.Secondary -> jsonObject.addProperty("alias", src.text)
        }
        return jsonObject
    }
}
