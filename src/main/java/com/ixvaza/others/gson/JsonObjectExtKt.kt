/*
 * Provides JsonObject readers that treat a missing key and an explicit JSON null alike: optional
 * getters return the caller's default, while required getters throw JsonParseException. Typed
 * getters convert through Gson's asString, asInt, asBigDecimal and similar calls, and
 * getOptionalMoney pairs the amount with a Currency. getJsonElementOrThrowException builds its
 * error text from two strings made by decryptString. decryptString rebuilds each character through
 * reflected methods, which MethodCache stores and decodeName helps look up.
 */
package com.ixvaza.others.gson

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import support.Currency
import o.DecimalAmount
import support.MethodCache
import support.StringDecoder

/**
 * Byte table read by decodeName, starting at index start*4+4 and moving forward one byte per
 * output byte.
 */
private val NAME_BYTES = byteArrayOf()
/**
 * Passed unchanged to every reflected character call, and XORed with a constant before being
 * handed to StringDecoder.prepare.
 */
private const val STRING_KEY = -2925669439876351860L

fun JsonObject.getOptionalString(
    key: String,
    defaultValue: String? = null
): String? {
    // A key that is present but holds JsonNull counts as absent, so {"a":null} with default "x"
    // gives "x". A value Gson cannot convert raises Gson's own exception rather than falling back
    // to the default.
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asString
    } else {
        defaultValue
    }
}

fun JsonObject.getStringOrThrow(key: String, errorMessage: String): String {
    // Both a missing key and a null value end in the caller's errorMessage. A value of the wrong
    // type fails inside asString instead.
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asString
    } else {
        throw JsonParseException(errorMessage)
    }
}

fun JsonObject.getIntOrThrow(key: String, errorMessage: String): Int {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asInt
    } else {
        throw JsonParseException(errorMessage)
    }
}

fun JsonObject.getOptionalInt(
    key: String,
    defaultValue: Int? = null
): Int? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asInt
    } else {
        defaultValue
    }
}

fun JsonObject.getOptionalLong(
    key: String,
    defaultValue: Long? = null
): Long? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asLong
    } else {
        defaultValue
    }
}

fun JsonObject.getOptionalDouble(
    key: String,
    defaultValue: Double? = null
): Double? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asDouble
    } else {
        defaultValue
    }
}

fun JsonObject.getOptionalBoolean(
    key: String,
    defaultValue: Boolean? = null
): Boolean? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asBoolean
    } else {
        defaultValue
    }
}

fun JsonObject.getOptionalMoney(
    key: String,
    currency: Currency,
    defaultValue: DecimalAmount? = null
): DecimalAmount? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        // asBigDecimal keeps the decimal text exactly, so "0.10" is not rounded through a double.
        val amount = get(key).asBigDecimal
        DecimalAmount(amount, currency)
    } else {
        defaultValue
    }
}

// Decodes an encrypted string and stores it in out[0].
private fun decryptString(offset: Int, chars: CharArray, out: Array<Any?>) {
    val state = StringDecoder()
    // The first four decoded chars act as a header: the loop starts at index 4 and uses them as
    // the repeating XOR mask decoded[i % 4].
    val decoded = StringDecoder.prepare(STRING_KEY xor 0x6b41b274e570c68dL, chars, offset)
    state.index = 4
    // Nothing in this body increments state.index, so the loop only advances and ends because the
    // reflected step call updates state.
    while (state.index < decoded.size) {
        state.position = state.index - 4
        val index = state.index
        val charValue = try {
            val args = arrayOf<Any?>(
                (decoded[state.index].code xor decoded[state.index % 4].code).toLong(),
                state.position.toLong(),
                STRING_KEY
            )
            // The looked-up Method is stored under the same id, so later calls skip the class load
            // and name lookup.
            var charMethod = MethodCache.methods.get(-1235113930)
            if (charMethod == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val cipherClass = MethodCache.loadClass(
                    5 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                    1435 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 0, 0, name)
                charMethod = cipherClass.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType
                )
                MethodCache.methods.put(-1235113930, charMethod)
            }
            (charMethod as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException, and rethrowing the cause
            // surfaces the original exception to the caller.
            throw e.cause ?: e
        }
        // Uses the index saved before the calls, because state.index may already have changed.
        decoded[index] = charValue
        try {
            val stepArgs = arrayOf<Any?>(state, state)
            var stepMethod = MethodCache.methods.get(234402381)
            if (stepMethod == null) {
                stepMethod = (MethodCache.loadClass(
                    Color.green(0) + 9,
                    174 - Gravity.getAbsoluteGravity(0, 0),
                    (725 - KeyEvent.keyCodeFromString("")).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                MethodCache.methods.put(234402381, stepMethod)
            }
            (stepMethod as Method).invoke(null, *stepArgs)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four header chars, keeping only the rebuilt text.
    out[0] = String(decoded, 4, decoded.size - 4)
}

fun JsonObject.getOptionalJsonObject(
    key: String,
    defaultValue: JsonObject? = null
): JsonObject? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asJsonObject
    } else {
        defaultValue
    }
}

fun JsonObject.getOptionalJsonArray(
    key: String,
    defaultValue: JsonArray? = null
): JsonArray? {
    return if (this.has(key) && !this.get(key).isJsonNull) {
        get(key).asJsonArray
    } else {
        defaultValue
    }
}

/**
 * Maps the whole receiver, not a keyed member, into T. Any exception during mapping, including a
 * type mismatch, yields defaultValue.
 */
inline fun <reified T : Any> JsonObject.getOptionalObject(
    gson: Gson,
    defaultValue: T? = null
): T? {
    return try {
        gson.fromJson(this.asJsonObject, T::class.java)
    } catch (e: Exception) {
        defaultValue
    }
}

fun JsonObject.getJsonElementOrThrowException(key: String): JsonElement {
    // Returns the raw element with no type conversion, so callers choose how to read it.
    if (this.has(key) && !this.get(key).isJsonNull) {
        return this.get(key)
    }
    val length = PointF.length(0.0f, 0.0f)
    val prefix = arrayOfNulls<Any>(1)
    decryptString(1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(), prefix)
    val suffix = arrayOfNulls<Any>(1)
    decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf(), suffix)
    // The message is the first decoded string, then the key, then the second decoded string, with
    // both decoded parts interned.
    throw JsonParseException(
        StringBuilder()
            .append((prefix[0] as String).intern())
            .append(key)
            .append((suffix[0] as String).intern())
            .toString()
    )
}

// Builds a lookup name from the encoded byte table and stores it in out[0].
private fun decodeName(start: Short, length: Short, seed: Byte, out: Array<Any?>) {
    // The output holds length*4+1 bytes, and its first byte is seed*2+122, so seed 0 starts at
    // 122. Each later byte is the previous value minus the next table byte, truncated to a byte.
    val last = length * 4
    var source = start * 4 + 4
    val bytes = NAME_BYTES
    var value = seed * 2 + 122
    val result = ByteArray(last + 1)
    var i = 0
    while (true) {
        result[i] = value.toByte()
        if (i == last) {
            // This String constructor with a high byte of 0 maps each byte straight to the char of
            // the same low 8 bits, without charset decoding.
            out[0] = java.lang.String(result, 0).toString()
            return
        }
        val delta = bytes[source]
        i++
        source++
        value += -delta
    }
}
