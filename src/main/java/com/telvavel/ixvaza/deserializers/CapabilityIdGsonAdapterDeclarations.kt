package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.CapabilityId
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import java.lang.reflect.Type

object CapabilityIdGsonAdapterDeclarations {
    fun getDeserializers(): List<GsonAdapterApplier> = listOf(
            GsonAdapterApplier(object : TypeToken<CapabilityId>() {}.type!!, CapabilityIdDeserializer())
    )

    /** Reads the id in the server's lower-case form, as [DueIdGsonAdapterDeclarations] does. */
    class CapabilityIdDeserializer : JsonDeserializer<CapabilityId> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): CapabilityId {
            val capabilityId = jsonElement.asString
            return CapabilityId.values().firstOrNull { it.name.equals(capabilityId, ignoreCase = true) }
                ?: throw JsonParseException("Unknown capability id $capabilityId")
        }
    }
}
