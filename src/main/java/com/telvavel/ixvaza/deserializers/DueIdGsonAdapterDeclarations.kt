/*
 * Converts JSON string codes into DueId enum constants. getDeserializers exposes this converter as
 * one GsonAdapterApplier, registered under the DueId type captured by a TypeToken.
 */
package com.telvavel.ixvaza.deserializers

import com.telvavel.ixvaza.model.DueId
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import java.lang.reflect.Type

object DueIdGsonAdapterDeclarations {
    fun getDeserializers(): List<GsonAdapterApplier> = listOf(
            GsonAdapterApplier(object : TypeToken<DueId>() {}.type!!, DueIdDeserializer())
    )

    class DueIdDeserializer : JsonDeserializer<DueId> {
        @Throws(JsonParseException::class)
        override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): DueId? {
            val dueId = jsonElement.asString
            // Matching is exact and case-sensitive. Any other string throws JsonParseException, so
            // although the return type is nullable, this method never returns null.
            return when (dueId) {
                "identity_verification" -> DueId.IDENTITY_VERIFICATION
                "owner_identity_verification" -> DueId.OWNER_IDENTITY_VERIFICATION
                "owner_user_data_missing" -> DueId.OWNER_USER_DATA_MISSING
                "user_data_missing" -> DueId.USER_DATA_MISSING
                else -> throw JsonParseException("Unknown due id $dueId")
            }
        }
    }
}
