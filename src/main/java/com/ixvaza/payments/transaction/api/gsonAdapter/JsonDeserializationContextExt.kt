/*
 * Reads one named member of a JsonObject through Gson's deserialization context as the reified
 * type T, and turns a null result into JsonParseException carrying errorMessage.
 */
package com.ixvaza.payments.transaction.api.gsonAdapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

internal inline fun <reified T> JsonDeserializationContext.deserializeOrThrowException(
    json: JsonObject,
    memberName: String,
    errorMessage: String,
): T {
    val member = json[memberName]

    return deserialize<T>(member, T::class.java)
        ?: throw JsonParseException(errorMessage)
}
