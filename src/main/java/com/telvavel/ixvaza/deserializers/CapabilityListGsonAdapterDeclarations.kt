package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.UserCapabilities
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import java.lang.reflect.Type

object CapabilityListGsonAdapterDeclarations {
    fun getDeserializers(): List<GsonAdapterApplier> = listOf(
            GsonAdapterApplier(object : TypeToken<UserCapabilities>() {}.type!!, CapabilityListDeserializer())
    )

    /** The user's capabilities: a JSON array of capabilities, each read by [CapabilityGsonAdapterDeclarations]. */
    class CapabilityListDeserializer : JsonDeserializer<UserCapabilities> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): UserCapabilities {
            val listType = object : TypeToken<ArrayList<Capability>>() {}.type
            val capabilities: List<Capability> = context.deserialize(jsonElement.asJsonArray, listType)
            return UserCapabilities(capabilities)
        }
    }
}
