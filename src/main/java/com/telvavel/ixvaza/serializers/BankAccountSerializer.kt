/*
 * Wraps a ContentWrapper's label in a JSON object under the single key bankAccount, leaving the
 * label's own encoding to a BankAccountIdSerializer.
 */
package com.telvavel.ixvaza.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import o.ContentWrapper
import o.Label
import java.lang.reflect.Type

class BankAccountSerializer : JsonSerializer<ContentWrapper> {
    override fun serialize(src: ContentWrapper, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()

        // A new BankAccountIdSerializer is made on every call, and Label is passed as the declared
        // type.
        val serializer = BankAccountIdSerializer()
        val cbuObject = serializer.serialize(src.label, Label::class.java , context)
        result.add("bankAccount", cbuObject)

        return result
    }
}
