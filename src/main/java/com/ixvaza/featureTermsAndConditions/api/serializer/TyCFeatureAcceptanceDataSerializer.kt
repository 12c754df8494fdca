package com.ixvaza.featureTermsAndConditions.api.serializer

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ixvaza.featureTermsAndConditions.api.model.TyCFeatureAcceptanceData
import java.lang.reflect.Type

/**
 * Writes a feature's terms acceptance: one boolean per term, in the order of the terms.
 */
class TyCFeatureAcceptanceDataSerializer : JsonSerializer<TyCFeatureAcceptanceData> {
    override fun serialize(src: TyCFeatureAcceptanceData, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val accepted = JsonArray()
        src.accepted.forEach { accepted.add(it) }
        return JsonObject().apply { add(ACCEPTED, accepted) }
    }

    private companion object {
        const val ACCEPTED = "accepted"
    }
}
