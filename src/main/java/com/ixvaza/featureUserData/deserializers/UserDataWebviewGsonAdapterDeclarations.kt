package com.ixvaza.featureUserData.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import o.TypedValue2
import java.lang.reflect.Type

/**
 * Reads the address of the page where the merchant completes their data: the answer's url, or the
 * answer itself when it is a plain string (as the other web page addresses are read).
 */
object UserDataWebviewGsonAdapterDeclarations {

    class UserDataWebviewInfoDeserializer : JsonDeserializer<UserDataWebviewInfo> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserDataWebviewInfo {
            val url = when {
                json.isJsonPrimitive -> json.asString
                json.isJsonObject && json.asJsonObject.has(URL) -> json.asJsonObject.get(URL).asString
                else -> throw JsonParseException("No user data page address")
            }
            return UserDataWebviewInfo(url)
        }
    }

    fun getDeserializers(): List<TypedValue2> =
        listOf(TypedValue2(UserDataWebviewInfo::class.java, UserDataWebviewInfoDeserializer()))

    private const val URL = "url"
}
