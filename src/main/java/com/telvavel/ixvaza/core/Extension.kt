/*
 * Reads optional fields from a Gson JsonObject: each getOptional function returns the caller's
 * default when the key is absent or holds JSON null, and otherwise converts the value with Gson's
 * as* accessors. The last function instead throws JsonParseException when the key is missing or
 * null.
 */
package com.telvavel.ixvaza.core

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import common.Currency

fun JsonObject.getOptionalString(key: String, default: String? = null): String? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asString else default
}

fun JsonObject.getOptionalInt(key: String, default: Int? = null): Int? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asInt else default
}

fun JsonObject.getOptionalLong(key: String, default: Long? = null): Long? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asLong else default
}

// An empty string value is treated like a missing one
fun JsonObject.getOptionalDouble(key: String, default: Double? = null): Double? {
    // Example: both {"p":"2.5"} and {"p":2.5} give 2.5, because the value is first read as a
    // string only to test for emptiness.
    return if (this.has(key) && !this[key].isJsonNull && this[key].asString.isNotEmpty()) this[key].asDouble else default
}

fun JsonObject.getOptionalBoolean(key: String, default: Boolean? = null): Boolean? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asBoolean else default
}

fun JsonObject.getOptionalMoney(key: String, currency: Currency, default: MaterialMoney? = null): MaterialMoney? {
    // The number is read as a Double and paired with the caller's currency, so the JSON value
    // itself carries no currency here.
    return if (this.has(key) && !this[key].isJsonNull) MaterialMoney(this[key].asDouble, currency) else default
}

fun JsonObject.getOptionalJsonObject(key: String, default: JsonObject? = null): JsonObject? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asJsonObject else default
}

fun JsonObject.getOptionalJsonArray(key: String, default: JsonArray? = null): JsonArray? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asJsonArray else default
}

fun JsonObject.getJsonElementOrThrowException(key: String): JsonElement {
    // Unlike the getOptional functions, a null value counts as absent and fails instead of falling
    // back, so callers always get a non-null JsonElement.
    return if (!this.has(key) || this[key].isJsonNull) throw JsonParseException("invalid json. Property $key not found") else this[key]
}
