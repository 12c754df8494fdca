/*
 * Turns a JSON object into a list of countries: deserialize hands off to parseCountries, which
 * builds a Gson with a per-element CountryDeserializer, computes a member key with the companion's
 * decrypt, and parses the array stored under that key. decrypt shifts each character by an offset,
 * maps it through a reflectively found static method with perfKey, then may rotate and reverse the
 * buffer. Reflected methods are cached in ReflectionCache.methodCache under fixed int ids, so only
 * the first lookup resolves a class. perfKey is set in the companion's init, which runs before any
 * decrypt call.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.Country
import support.DecryptState
import support.ReflectionCache
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * Registered with Gson for ArrayList<Country>, but it reads a wrapping object rather than a bare
 * array.
 */
class CountryListDeserializer : JsonDeserializer<java.util.ArrayList<Country>> {

    override fun deserialize(
        element: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ArrayList<Country> {
        val seed = flowIndex + 99
        flowCounter = seed % 128
        if (seed % 2 != 0) {
            parseCountries(element, type, jsonDeserializationContext)
            throw NullPointerException()
        }
        return parseCountries(element, type, jsonDeserializationContext)
    }

    @Throws(JsonParseException::class)
    fun parseCountries(element: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): ArrayList<Country> {
        val builder = GsonBuilder()
        // Each element goes through CountryDeserializer; a fresh Gson is built per call instead of
        // using the passed context, so this registration applies only here.
        builder.registerTypeAdapter(Country::class.java as Type, CountryDeserializer())
        val gson: Gson = builder.create()
        // The token subclass keeps the Country element type, which a plain ArrayList class literal
        // would lose to erasure.
        val countryType: Type = CountryListTypeToken().type
        // Input must be a JSON object; an array or primitive makes asJsonObject throw
        // IllegalStateException.
        val root = element.asJsonObject
        val length = TextUtils.lastIndexOf("", '0', 0, 0) + 5
        val offset = 158 - Color.red(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Sign of the thread CPU time clamped to -1, 0 or 1; for any positive time it is 1, so
        // decrypt rotates the key left by one place.
        val rotation = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
        val key = decrypt(length, offset, false, rotation, charArrayOf())
        // get returns null when the member is absent, so a missing key makes this line throw
        // instead of yielding an empty list.
        val countryRaw = root.get(key.intern()).asJsonArray
        val countries: ArrayList<Country> = gson.fromJson<ArrayList<Country>>(countryRaw, countryType)
        val seed = flowIndex + 97
        flowCounter = seed % 128
        if (seed % 2 != 0) {
            throw NullPointerException()
        }
        return countries
    }

    companion object {
        private val stringPool = byteArrayOf()
        private val poolSize = 140
        private var flowSeedA = 0
        private var flowSeedB = 1
        private var flowCounter = 0
        private var flowIndex = 1
        private var perfKey = 0

        /**
         * perfKey is passed as the second argument to every reflective character mapping in
         * decrypt.
         */
        private fun initPerfKey() { perfKey = 1640644328 }

        init {
            initPerfKey()
            val seed = flowCounter + 29
            flowIndex = seed % 128
            if (seed % 2 == 0) {
                25 / 0
            }
        }

        // Decodes an obfuscated string: shifts each char, maps it through a reflectively
        // resolved helper, then optionally rotates and reverses the result.
        private fun decrypt(length: Int, offset: Int, reverse: Boolean, rotation: Int, encoded: CharArray): String {
            // DecryptState carries the loop index and rotation shift so the reflected helper can
            // advance the index in place.
            val state = DecryptState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                flowSeedB = (flowSeedA + 51) % 128
                state.current = encoded[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val mapped: Char
                try {
                    // First call resolves the owner class, looks up a static (int, int) method and
                    // caches it under this id; later calls reuse it.
                    var method = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 4,
                            303 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            View.MeasureSpec.getSize(0).toChar()
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    // A null receiver means the method must be static; its result replaces the
                    // shifted character.
                    mapped = (method as Method).invoke(null, current.code, perfKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors in InvocationTargetException; rethrowing the cause
                    // surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                chars[position] = mapped
                // Advances state.index
                try {
                    // The loop has no increment of its own: it ends only because this reflected
                    // (Any, Any) method moves state.index forward.
                    var method = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val pressedOffset = 39 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.resolveClass(
                            pressedOffset,
                            408 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                flowSeedB = (flowSeedA + 15) % 128
            }
            // Left rotation by shift: for length 4 and shift 1, "abcd" is copied, its first char
            // lands at index 3 and the rest at 0..2, giving "bcda". A shift above length makes
            // arraycopy throw.
            if (rotation > 0) {
                flowSeedB = (flowSeedA + 111) % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                flowSeedB = (flowSeedA + 5) % 128
            }
            if (reverse) {
                val seed = flowSeedA + 87
                flowSeedB = seed % 128
                val reversed: CharArray
                if (seed % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    // Mirrors the buffer: index 0 takes the last char and index length-1 takes the
                    // first.
                    reversed[state.index] = chars[length - state.index - 1]
                    // Advances state.index
                    try {
                        // Same cache id as the advance call above, so whichever runs first stores
                        // the method for both.
                        var method = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val owner = ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 39,
                                TextUtils.indexOf("", '0', 0) + 408,
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    flowSeedA = (flowSeedB + 15) % 128
                }
                flowSeedA = (flowSeedB + 13) % 128
                chars = reversed
            }
            return String(chars)
        }

        // Builds a reflective method name from the byte pool.
        private fun methodName(s: Short, b: Byte, s1: Short): String {
            // With s = 0 the output holds one byte and last is 0, so the loop writes once and
            // returns before reading the pool; the name then depends only on s1.
            var index = 4 - b * 2
            var value = s1 + 72
            val scaled = s * 4
            val pool = stringPool
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (pool == null) {
                val step = index
                position = 0
                index++
                value += step
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char under ISO-8859-1.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = pool[index]
                position++
                index++
                value += step
            }
        }
    }
}
