package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.CapabilitiesError
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import o.TextTriple
import java.lang.reflect.Type

object CapabilitiesErrorGsonAdapterDeclarations {
    fun getDeserializers(): List<GsonAdapterApplier> = listOf(
            GsonAdapterApplier(object : TypeToken<CapabilitiesError>() {}.type!!, CapabilitiesErrorDeserializer())
    )

    /**
     * An error body of the capabilities endpoint. Its codes for "not found" and "not initialized"
     * are not in the tree, so every body is read as [CapabilitiesError.Other].
     */
    class CapabilitiesErrorDeserializer : JsonDeserializer<CapabilitiesError> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): CapabilitiesError =
            CapabilitiesError.Other(context.deserialize(jsonElement, TextTriple::class.java))
    }
}
