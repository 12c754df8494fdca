/*
 * Reads one key of a JsonObject through the Gson context, as a single value or a list, and throws
 * JsonParseException with the caller's message when the result is null.
 */
package com.ixvaza.cps.others.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

@Throws(JsonParseException::class)
inline fun <reified T> JsonDeserializationContext.deserializeOrThrowException(
    json: JsonObject,
    key: String,
    errorMessage: String
): T {
    return this.deserialize(json.get(key), T::class.java) ?: throw JsonParseException(
        errorMessage
    )
}

@Throws(JsonParseException::class)
inline fun <reified T> JsonDeserializationContext.deserializeListOfOrThrowException(
    json: JsonObject,
    key: String,
    errorMessage: String
): List<T> {
    // The anonymous TypeToken subclass keeps ArrayList<T> with its element type, and reified T
    // makes that type concrete.
    val type = object : TypeToken<ArrayList<T>>() {}.type
    return this.deserialize(json.get(key), type) ?: throw JsonParseException(errorMessage)
}
