/*
 * Typed readers and writers for the fields of a Gson JsonObject. Each reader looks up the key and
 * keeps the element only if it is the expected kind (primitive, object or array). It then converts
 * the element, or else returns the default or throws JsonParseException with the caller's message.
 * The add helpers skip null values, so the key stays absent.
 */
package com.ixvaza.cps.others.gson

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.math.BigDecimal

/**
 * A number primitive also passes, so 12 yields "12"; a JSON null or a missing key throws.
 */
@Throws(JsonParseException::class)
fun JsonObject.getStringOrThrow(key: String, errorMessage: String): String =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asString ?: throw JsonParseException(
        errorMessage
    )

fun JsonObject.getOptionalString(key: String, default: String? = null): String? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asString ?: default

/**
 * The amount is read from the primitive as a BigDecimal, so its decimal digits stay exact, and is
 * paired with the given currency; a non-numeric string throws NumberFormatException instead of
 * returning the default.
 */
fun JsonObject.getOptionalMoney(
    key: String,
    materialCurrency: MaterialCurrency,
    default: BigDecimalMoney? = null
): BigDecimalMoney? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.let {
            val moneyAmount = it.asBigDecimal
            BigDecimalMoney(moneyAmount, materialCurrency)
        } ?: default

/**
 * Only a missing key or a non-primitive falls back to the default; a string primitive such as
 * "abc" throws NumberFormatException.
 */
fun JsonObject.getOptionalLong(key: String, default: Long? = null): Long? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asLong ?: default

fun JsonObject.getOptionalJsonObject(key: String, default: JsonObject? = null): JsonObject? =
    this.get(key)?.takeIf { it.isJsonObject }
        ?.asJsonObject ?: default

fun JsonObject.getOptionalJsonArray(key: String, default: JsonArray? = null): JsonArray? =
    this.get(key)?.takeIf { it.isJsonArray }
        ?.asJsonArray ?: default

fun JsonObject.getOptionalInt(key: String, default: Int? = null): Int? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asInt ?: default

fun JsonObject.getOptionalDouble(key: String, default: Double? = null): Double? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asDouble ?: default

/**
 * A string primitive is parsed, so any text other than "true" (in any case) reads as false rather
 * than falling back to the default.
 */
fun JsonObject.getOptionalBoolean(key: String, default: Boolean? = null): Boolean? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asBoolean ?: default

fun JsonObject.getOptionalBigDecimal(key: String, default: BigDecimal? = null): BigDecimal? =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asBigDecimal ?: default

@Throws(JsonParseException::class)
fun JsonObject.getJsonObjectOrThrow(key: String, errorMessage: String): JsonObject =
    this.get(key)?.takeIf { it.isJsonObject }
        ?.asJsonObject ?: throw JsonParseException(
        errorMessage
    )

@Throws(JsonParseException::class)
fun JsonObject.getJsonArrayOrThrow(key: String, errorMessage: String): JsonArray =
    this.get(key)?.takeIf { it.isJsonArray }
        ?.asJsonArray ?: throw JsonParseException(
        errorMessage
    )

@Throws(JsonParseException::class)
fun JsonObject.getIntOrThrow(key: String, errorMessage: String): Int =
    this.get(key)?.takeIf { it.isJsonPrimitive }
        ?.asInt ?: throw JsonParseException(
        errorMessage
    )

/**
 * A null value adds nothing, so the key is left out rather than written as JSON null; a non-null
 * value replaces any existing entry under the key.
 */
fun JsonObject.addOptionalProperty(key: String, value: String?) {
    value?.let { this.addProperty(key, it) }
}

fun JsonObject.addOptionalProperty(key: String, value: Number?) {
    value?.let { this.addProperty(key, it) }
}

fun JsonObject.addOptionalProperty(key: String, value: Boolean?) {
    value?.let { this.addProperty(key, it) }
}

fun JsonObject.addOptional(key: String, jsonElement: JsonElement?) {
    jsonElement?.let { this.add(key, jsonElement) }
}
