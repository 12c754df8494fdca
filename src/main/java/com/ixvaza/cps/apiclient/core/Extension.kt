/*
 * Gives Gson JsonObject read helpers that return a value only when the key is present and not JSON
 * null, and otherwise fall back to a caller default. A strict variant throws JsonParseException
 * instead, with its message built by the private decodeString. decodeString rebuilds text from
 * character tables in fixed stages: per-character translation, slicing, masked chaining, rotation,
 * reversal and shift. Each reflective step finds a static method whose name comes from
 * decodeMethodName, then caches it in ReflectionSupport.methodCache under a numeric key.
 */
package com.ixvaza.cps.apiclient.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.MaterialMoney
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionSupport

private val methodNameBytes = byteArrayOf()
private const val METHOD_NAME_SEED = 99
private val cipherChars: CharArray? = charArrayOf()

fun JsonObject.getJsonElementOrThrowException(key: String): JsonElement {
    // Both checks are needed because has() is true for a key mapped to JSON null, so only a
    // missing key or an explicit null reaches the throw.
    if (this.has(key) && !this[key].isJsonNull) return this[key]
    throw JsonParseException(
        decodeString(intArrayOf(), false, byteArrayOf()).intern() + key +
            decodeString(intArrayOf(), false, byteArrayOf()).intern()
    )
}

/**
 * Same pattern as the other getOptional helpers: only an absent key or JSON null yields
 * defaultValue, while a present value of the wrong kind is not caught and Gson's conversion
 * throws, e.g. asBoolean on an object.
 */
fun JsonObject.getOptionalBoolean(key: String, defaultValue: Boolean?=null): Boolean? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asBoolean else defaultValue
}

fun JsonObject.getOptionalDouble(key: String, defaultValue: Double?=null): Double? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asDouble else defaultValue
}

fun JsonObject.getOptionalInt(key: String, defaultValue: Int?=null): Int? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asInt else defaultValue
}

fun JsonObject.getOptionalJsonArray(key: String, defaultValue: JsonArray?=null): JsonArray? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asJsonArray else defaultValue
}

fun JsonObject.getOptionalJsonObject(key: String, defaultValue: JsonObject?=null): JsonObject? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asJsonObject else defaultValue
}

fun JsonObject.getOptionalLong(key: String, defaultValue: Long?=null): Long? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asLong else defaultValue
}

fun JsonObject.getOptionalMoney(key: String, currency: MaterialCurrency, defaultValue: MaterialMoney?=null): MaterialMoney? {
    // The amount is read as a double and paired with the caller's currency, which is never taken
    // from the JSON.
    return if (this.has(key) && !this[key].isJsonNull) MaterialMoney(this[key].asDouble, currency) else defaultValue
}

/**
 * Takes no key and maps the whole receiver to T, and the reified T supplies T::class.java; any
 * exception during mapping is swallowed and yields defaultValue.
 */
inline fun <reified T> JsonObject.getOptionalObject(gson: Gson, defaultValue: T?=null): T?{
    return try {
        gson.fromJson(this.asJsonObject, T::class.java)
    } catch (e: Exception) { defaultValue }
}

fun JsonObject.getOptionalString(key: String, defaultValue: String?=null): String? {
    return if (this.has(key) && !this[key].isJsonNull) this[key].asString else defaultValue
}

// Decodes an encoded string; params holds offset, length, shift flag and rotation.
// The per-character transforms are looked up reflectively and cached by key.
private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?): String {
    // One DecodeState index drives the mask, reverse and shift loops, and each loop resets it to 0
    // before starting.
    val state = DecodeState()
    val offset = params[0]
    val length = params[1]
    val shiftFlag = params[2]
    val rotation = params[3]
    var source = cipherChars
    // When the table is present, every char passes through a reflectively found static method
    // taking one int, and the translated array replaces the source for slicing.
    if (source != null) {
        val translated = CharArray(source.size)
        for (i in source.indices) {
            try {
                // The Method is looked up only on a cache miss, so later calls and later
                // characters reuse the cached instance.
                var method = ReflectionSupport.methodCache.get(-647888390)
                if (method == null) {
                    val owner = ReflectionSupport.loadClass(
                        4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        1435 - Color.alpha(0),
                        Color.argb(0, 0, 0, 0).toChar()
                    ) as Class<*>
                    val first = (METHOD_NAME_SEED and 5).toByte()
                    val second = (-first).toByte()
                    method = owner.getMethod(
                        decodeMethodName(first, second.toInt(), (second + 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(-647888390, method)
                }
                translated[i] = (method as Method).invoke(null, source[i].code) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown, while lookup failures with no cause are rethrown as they are.
                throw e.cause ?: e
            }
        }
        source = translated
    }
    var chars = CharArray(length)
    // Requires offset + length to fit in source, or arraycopy throws.
    System.arraycopy(source, offset, chars, 0, length)
    if (mask != null) {
        val masked = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            val position = state.index
            val current = chars[state.index]
            // A mask byte of exactly 1 selects one two-int transform, and any other value selects
            // the second; both receive the current char and the previous output.
            if (mask[state.index].toInt() == 1) {
                try {
                    var method = ReflectionSupport.methodCache.get(-2099486902)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionSupport.loadClass(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23,
                            1335 - ExpandableListView.getPackedPositionGroup(0L),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val first = 0.toByte()
                        val second = (first - 1).toByte()
                        method = owner.getMethod(
                            decodeMethodName(first, second.toInt(), (second + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache.put(-2099486902, method)
                    }
                    masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                try {
                    var method = ReflectionSupport.methodCache.get(-195520454)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionSupport.loadClass(
                            4 - TextUtils.getCapsMode("", 0, 0),
                            1472 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val first = (METHOD_NAME_SEED and 0xf).toByte()
                        val second = (first - 4).toByte()
                        method = owner.getMethod(
                            decodeMethodName(first, second.toInt(), (second + 1).toByte()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache.put(-195520454, method)
                    }
                    masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Taking previous from masked rather than chars chains each output into the next step.
            previous = masked[state.index]
            // Advances state.index
            try {
                var method = ReflectionSupport.methodCache.get(470937585)
                if (method == null) {
                    val owner = ReflectionSupport.loadClass(
                        Drawable.resolveOpacity(0, 0) + 4,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1489,
                        TextUtils.indexOf("", "").toChar()
                    ) as Class<*>
                    val first = (METHOD_NAME_SEED and 0xe).toByte()
                    val second = (first - 3).toByte()
                    method = owner.getMethod(
                        decodeMethodName(first, second.toInt(), (second + 1).toByte()),
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionSupport.methodCache.put(470937585, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = masked
    }
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Left rotation, e.g. "abcde" with rotation 2 gives split 3, so "ab" moves to the end and
        // "cde" to the front, giving "cdeab"; a rotation above length makes split negative and
        // arraycopy throws.
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Mirrors positions, e.g. index 0 takes chars[length - 1].
            reversed[state.index] = chars[length - state.index - 1]
            state.index++
        }
        chars = reversed
    }
    if (shiftFlag > 0) {
        state.index = 0
        while (state.index < length) {
            // Subtracts params[2], the same value as shiftFlag, from each char code, so 'e' (101)
            // with shift 1 becomes 'd' (100).
            chars[state.index] = chars[state.index] - params[2]
            state.index++
        }
    }
    return String(chars)
}

// Builds a method name from methodNameBytes by running differences.
private fun decodeMethodName(first: Byte, start: Int, countByte: Byte): String {
    // value is an Int, so later subtractions can leave byte range, and toByte keeps only the low 8
    // bits.
    var value = first + 118
    // With countByte 0 the length is 1, and the loop returns after storing the first byte without
    // reading data; with countByte -1 the length is 5.
    val length = 1 - countByte * 4
    var position = start + 4
    val data = methodNameBytes
    val result = ByteArray(length)
    var i = 0
    while (true) {
        val next = i + 1
        // position is raised before any read, so the first byte taken from data is at start + 5.
        position++
        result[i] = value.toByte()
        if (next == length) {
            // ISO-8859-1 turns each byte into exactly one char, so the name keeps length chars.
            return String(result, Charsets.ISO_8859_1)
        }
        // Each following byte is the previous value minus the current data byte, a running
        // difference over the table.
        value = -data[position] + value
        i = next
    }
}
