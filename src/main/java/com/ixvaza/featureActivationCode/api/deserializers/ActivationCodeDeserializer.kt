package com.ixvaza.featureActivationCode.api.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.featureActivationCode.model.ActivationCode
import java.lang.reflect.Type

/**
 * Reads the activation code the server answers with: an object with its "code".
 */
class ActivationCodeDeserializer : JsonDeserializer<ActivationCode> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ActivationCode {
        val code = json.asJsonObject.get(CODE) ?: throw JsonParseException("No activation code")
        return ActivationCode(code.asString)
    }

    private companion object {
        const val CODE = "code"
    }
}
