/*
 * Turns a JSON object into a list of CodeName entries by building a member name at runtime,
 * reading that member's array and handing it to a plain Gson instance. The name comes from
 * decryptString, which works on two-char blocks for 16 rounds each. Each half step in a round is
 * done by a static method found through reflection and cached in ReflectionLookup.methodCache, and
 * a second reflected method is called on a CipherState after each block. The companion init sets
 * the four cipherKey chars before any decoding runs, and the counters are mutable companion state
 * shared by all calls.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.CipherState
import o.CodeName
import support.ReflectionLookup

/**
 * The incoming JSON must be an object rather than an array, with one keyed member holding the
 * list.
 */
class PointOfSaleListDeserializer : JsonDeserializer<ArrayList<CodeName>> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        element: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): ArrayList<CodeName> {
        // A fresh default Gson is used instead of context, so CodeName elements are parsed without
        // any adapters registered on the caller's Gson.
        val builder = GsonBuilder()
        val gson = builder.create()

        // The anonymous TypeToken keeps the generic element type, which would otherwise be erased
        // at runtime, so Gson can map each element to CodeName.
        val listType = object : TypeToken<List<CodeName?>?>() {}.type
        val jsonObject: JsonObject = element.asJsonObject
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // compareTo gives 1 for any positive uptime and 0 only at exactly zero, so keyLength is
        // normally 5 - 1 = 4.
        val keyLength = 5 - elapsedRealtime.compareTo(0L)
        val encodedKey = charArrayOf()
        val decodedKey = arrayOfNulls<Any>(1)
        // The result comes back through decodedKey[0], and keyLength caps how many decoded chars
        // make up the name.
        decryptString(keyLength, encodedKey, decodedKey)
        // If the member is absent, get yields null and asJsonArray throws; a non-array member also
        // throws.
        val list = gson.fromJson<ArrayList<CodeName>>(
            jsonObject.get((decodedKey[0] as String).intern()).asJsonArray,
            listType
        )
        // The counter does not affect the returned list; after init sets callCounterNext to 39,
        // the first call stores 48.
        callCounter = (callCounterNext + 9) % 128
        return list
    }

    private companion object {
        /**
         * Read by decodeMethodName as the sequence of amounts subtracted from its running byte
         * value.
         */
        private val buffer = byteArrayOf()
        private val byteSeed = 184

        /**
         * The four key chars hold zero until calculateStringInformation runs from init.
         */
        private var cipherKey0: Char = '\u0000'
        private var cipherKey1: Char = '\u0000'
        private var cipherKey2: Char = '\u0000'
        private var cipherKey3: Char = '\u0000'
        /**
         * The parity of roundCounterNext + 5 picks how each block is filled, and both counters
         * change once per block.
         */
        private var roundCounter: Int = 0
        private var roundCounterNext: Int = 1
        private var callCounter: Int = 0
        private var callCounterNext: Int = 1

        /**
         * Runs once when the companion is first used, so the keys are set before decryptString
         * reads them.
         */
        init {
            calculateStringInformation()
            callCounterNext = (callCounter + 39) % 128
        }

        private fun decryptString(
            length: Int,
            encoded: CharArray, out: Array<Any?>
        ) {
            val state = CipherState()
            val decoded = CharArray(encoded.size)
            // Nothing in this loop increments position; the loop relies on the reflected call on
            // state at the end of each block to move it forward.
            state.position = 0
            val block = CharArray(2)
            while (state.position < encoded.size) {
                // Example: with roundCounterNext 1, branch is 6, which is even, so the pair at
                // position and position + 1 is loaded; an odd branch copies the same char into
                // both halves.
                val branch = roundCounterNext + 5
                roundCounter = branch % 128
                if (branch % 2 != 0) {
                    block[0] = encoded[state.position]
                    block[1] = encoded[state.position]
                } else {
                    block[0] = encoded[state.position]
                    block[1] = encoded[state.position + 1]
                }
                // Continuing the example, roundCounter 6 gives roundCounterNext 37.
                roundCounterNext = (roundCounter + 31) % 128
                // sum starts at 58224 and drops by 40503 each round, ending at -589824 after 16
                // rounds, well inside Int range.
                var sum = 58224
                var round = 0
                // 16 Feistel-style rounds; each half step is computed by a method looked up through reflection
                while (round < 16) {
                    val right: Char = block[1]
                    val left = block[0]
                    // The 64-bit xor is cut to Int and then to Char, so only its low 16 bits are
                    // added to the shifted left half.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (cipherKey0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    block[1] = try {
                        val args = arrayOf<Any?>(right.code, mixed, shifted, cipherKey1.code)
                        // The method is resolved once under a fixed key, and every later round and
                        // block reuses the cached Method.
                        var method = ReflectionLookup.methodCache[-1727891620]
                        if (method == null) {
                            val cipherClass = ReflectionLookup.loadClass(
                                TextUtils.indexOf("", '0') + 14,
                                1501 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 1, 0, name)
                            method = cipherClass.getMethod(
                                name[0] as String,
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionLookup.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so rethrowing the cause exposes the original error.
                        throw e.cause ?: e
                    }

                    val updated: Char = block[1]
                    val other = block[0]
                    val mixedSecond = (updated.code + sum) xor
                        ((updated.code shl 4) + (cipherKey2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedSecond = updated.code ushr 5
                    block[0] = try {
                        val args = arrayOf<Any?>(other.code, mixedSecond, shiftedSecond, cipherKey3.code)
                        var method = ReflectionLookup.methodCache[-1727891620]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // Thread CPU time is never below -1, so these arguments match the
                            // first lookup: 13, 1501 and char zero.
                            val cipherClass = ReflectionLookup.loadClass(
                                Color.alpha(0) + 13,
                                threadTime.compareTo(-1L) + 1500,
                                TextUtils.indexOf("", "", 0, 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 1, 0, name)
                            method = cipherClass.getMethod(
                                name[0] as String,
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionLookup.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                    round++
                }
                // Writing position + 1 requires encoded.size to be even, otherwise the last block
                // runs past the array.
                decoded[state.position] = block[0]
                decoded[state.position + 1] = block[1]
                // advances the cipher state to the next block
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLookup.methodCache[632818852]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val stateClass = ReflectionLookup.loadClass(
                            56 - packedPosition.compareTo(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1543,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        // The resolved method takes two Object parameters, and the same state
                        // object is passed as both.
                        method = stateClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLookup.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded chars become the string.
            out[0] = String(decoded, 0, length)
        }

        private fun calculateStringInformation() {
            cipherKey3 = '\ue02d'
            cipherKey0 = '\u2805'
            cipherKey1 = '\u4868'
            cipherKey2 = '\u7317'
        }

        /**
         * Builds a byte string whose first byte is base * 4 + 107, with each later byte being the
         * previous one minus the next buffer byte starting at offset * 4 + 4; ISO_8859_1 maps each
         * byte to exactly one char.
         */
        private fun decodeMethodName(offset: Int, base: Int, size: Int, out: Array<Any?>) {
            val bytes: ByteArray? = buffer
            var value = base * 4 + 107
            val length = size * 4 + 1
            var index = offset * 4 + 4
            val result = ByteArray(length)
            var step: Int
            var count: Int
            if (bytes == null) {
                value = index
                step = length
                count = 0
            } else {
                result[0] = value.toByte()
                count = 1
                // With size 0 the length is 1, so only the seed byte is written and buffer is
                // never read; both decryptString lookups call it this way.
                if (count == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                step = bytes[index].toInt()
            }
            while (true) {
                index++
                value -= step
                result[count++] = value.toByte()
                if (count == length) {
                    break
                }
                step = bytes!![index].toInt()
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
