package com.ixvaza.payments.transaction.api.gsonAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import java.lang.reflect.Type

/** JSON of the merchant (key: the property name). */
internal object GwMerchantGsonAdapterDeclarations {

    class GwMerchantDeserializer : JsonDeserializer<GwMerchant> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): GwMerchant =
            GwMerchant(json.asJsonObject.get("id")?.takeUnless { it.isJsonNull }?.asString ?: throw JsonParseException("missing id"))
    }

    class GwMerchantSerializer : JsonSerializer<GwMerchant> {
        override fun serialize(src: GwMerchant, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply { addProperty("id", src.id) }
    }
}
