package com.ixvaza.onboarding.authentication.service.implementation.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.telvavel.ixvaza.core.AuthToken
import java.lang.reflect.Type

/**
 * The Gson adapters of the OAuth responses: the server sends the access token as a plain string,
 * the saved session keeps it as an object with its token.
 */
object AuthServiceGsonAdapterDeclarations {

    class AuthTokenDeserializer : JsonDeserializer<AuthToken> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AuthToken {
            val token = when {
                json.isJsonPrimitive -> json.asString
                json.isJsonObject && json.asJsonObject.has("token") -> json.asJsonObject.get("token").asString
                else -> throw JsonParseException("No access token in $json")
            }
            return AuthToken(token, AuthToken.Type.Bearer)
        }
    }

    val adapters: List<GsonAdapterApplier> =
        listOf(GsonAdapterApplier.create<AuthToken>(AuthTokenDeserializer()))
}
