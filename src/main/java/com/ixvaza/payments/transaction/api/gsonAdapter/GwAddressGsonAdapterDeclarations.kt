package com.ixvaza.payments.transaction.api.gsonAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.payments.transaction.model.gateway.GwAddress
import java.lang.reflect.Type

/** JSON of the establishment's address (keys: the property names). */
internal object GwAddressGsonAdapterDeclarations {

    class GwAddressDeserializer : JsonDeserializer<GwAddress> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwAddress {
            val obj = json.asJsonObject
            fun field(name: String) = obj.get(name)?.takeUnless { it.isJsonNull }?.asString
            return GwAddress(field("street"), field("number"), field("city"), field("state"), field("country"), field("zipCode"))
        }
    }

    class GwAddressSerializer : JsonSerializer<GwAddress> {
        override fun serialize(src: GwAddress, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                addProperty("street", src.street)
                addProperty("number", src.number)
                addProperty("city", src.city)
                addProperty("state", src.state)
                addProperty("country", src.country)
                addProperty("zipCode", src.zipCode)
            }
    }
}
