package com.telvavel.ixvaza.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a model whose JSON keys are hidden strings in the tree by its field names, through a plain Gson: the context's
 * Gson would hand the element back to the deserializer that registered it.
 */
abstract class FieldNameDeserializer<T>(private val type: Class<T>) : JsonDeserializer<T> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T =
        plain.fromJson(json, type)

    private companion object {
        val plain = Gson()
    }
}
