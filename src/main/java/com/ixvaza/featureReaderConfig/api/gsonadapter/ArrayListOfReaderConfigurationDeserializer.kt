/*
 * Turns a JSON object that holds an array of reader configuration entries into an ArrayList of
 * ReaderConfigurationUpdate for Gson. deserialize reads the array under a key that decode builds
 * at run time. It then reads each element's nested object under a second built key through the
 * Gson context, and logs the list under a built tag. decode makes each string from a char array:
 * it shifts each char, passes it through a method found by reflection and cached in
 * ReflectionCache, then rotates the result and may reverse it. decodeName supplies the names of
 * those reflected methods.
 */
package com.ixvaza.featureReaderConfig.api.gsonadapter

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telvavel.ixvaza.core.JsonApi
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecodeState
import support.ReflectionCache

class ArrayListOfReaderConfigurationDeserializer : JsonDeserializer<ArrayList<ReaderConfigurationUpdate>> {

    /**
     * asJsonObject and asJsonArray throw IllegalStateException when an element has another JSON
     * type. A key that is missing makes get return null, so the next accessor call fails.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): ArrayList<ReaderConfigurationUpdate> {
        // touches JsonApi so that its object is initialized
        JsonApi
        // Precondition: the root must be a JSON object that wraps the array, not the array itself.
        val jsonObject: JsonObject = json.asJsonObject

        // One-slot out parameter, because decode returns nothing and writes its string into
        // out[0].
        val readerConfigurationKey = arrayOfNulls<Any>(1)
        decode(
            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 4,
            124 - TextUtils.indexOf("", '0'),
            true,
            1 - Color.red(0),
            charArrayOf(),
            readerConfigurationKey
        )
        // The value under this key must be a JSON array, or asJsonArray throws.
        val readerConfiguration: JsonArray = jsonObject.get((readerConfigurationKey[0] as String).intern()).asJsonArray

        // The input order is kept, and each input element gives one output element.
        val readerConfigurations = ArrayList<ReaderConfigurationUpdate>()

        for (jo in readerConfiguration) {
            val step = flowMirror + 87
            flowCounter = step % 128
            val entry = jo.asJsonObject
            val configKey = arrayOfNulls<Any>(1)
            decode(
                10 - View.combineMeasuredStates(0, 0),
                Color.blue(0) + 132,
                false,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                charArrayOf(),
                configKey
            )
            // Hands the nested element to the context, so any adapter registered for
            // ReaderConfigurationUpdate is applied.
            val config = context.deserialize<ReaderConfigurationUpdate>(
                entry.get((configKey[0] as String).intern()),
                ReaderConfigurationUpdate::class.java
            )

            readerConfigurations.add(config)
        }

        val tag = arrayOfNulls<Any>(1)
        // The log tag is built the same way as the keys.
        decode(
            10 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            85 - KeyEvent.getModifierMetaStateMask().toByte(),
            false,
            (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
            charArrayOf(),
            tag
        )
        // Logs the whole list's toString at debug level.
        Log.d((tag[0] as String).intern(), readerConfigurations.toString())
        val end = flowCounter + 51
        flowMirror = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return readerConfigurations
    }

    companion object {
        private val NAME_BYTES: ByteArray = byteArrayOf()
        private const val NAME_SEED = 174
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var flowCounter = 0
        private var flowMirror = 1
        /**
         * Passed as the second int argument to the reflected per-char method.
         */
        private const val CHAR_KEY = 1640644295

        // Builds a string from the shifted, key-transformed, rotated and optionally reversed source chars
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            source: CharArray,
            out: Array<Any?>
        ) {
            // Holds the index, the current char and the rotation, and is passed to the second
            // reflected method on every loop pass.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            val step = decodeCounter + 109
            decodeCounterMirror = step % 128
            // The loop body never increments state.index itself, so progress depends on the
            // reflected call that receives state.
            while (state.index < length) {
                state.current = source[state.index]
                // Each char is first shifted by offset; for example, char code 10 with offset 120
                // gives 130.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = CHAR_KEY
                val transformed: Char
                try {
                    // Looks up the cached Method by a fixed int id. The first call resolves and
                    // stores it, and later calls reuse it.
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 4,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 303,
                            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne, (-minusOne).toByte(), name)
                        // invoke passes null as the receiver, so the resolved method must be
                        // static and take two int parameters.
                        method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    transformed = (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = transformed
                try {
                    // The second cached method takes two Object parameters and receives the same
                    // state object for both.
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            39 - Color.blue(0),
                            407 - TextUtils.indexOf("", ""),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne, (minusOne + 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Rotates chars left by rotation places; for length 5 and rotation 2, ABCDE becomes
            // CDEAB. A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                // A copy is needed because both arraycopy calls must read the chars in their
                // unrotated order.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so CDEAB becomes BAEDC.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                var reverseStep = decodeCounter + 69
                var mirror = reverseStep % 128
                // The loop ends only through the index check, and again the index advances only
                // through the reflected call on state.
                while (true) {
                    decodeCounterMirror = mirror
                    if (state.index >= length) {
                        break
                    }
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val type = ReflectionCache.resolveClass(
                                39 - Color.blue(0),
                                AudioTrack.getMaxVolume().compareTo(0.0f) + 406,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne, (minusOne + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    reverseStep = decodeCounter + 57
                    mirror = reverseStep % 128
                }
                chars = reversed
            }
            // The result goes back to the caller through out[0].
            out[0] = String(chars)
        }

        // Builds a method name from the byte table, one byte per char
        private fun decodeName(seed: Short, start: Byte, shift: Byte, out: Array<Any?>) {
            // Output length is 1 - 2*seed, and the loop stops at index -2*seed. With seed 0, one
            // byte is written and the method returns before it reads the table.
            var value = 73 - shift
            var position = start + 4
            val table = NAME_BYTES
            val doubled = seed * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            // Each pass writes the running value and stops once index reaches last. Otherwise it
            // subtracts the next table byte from the running value.
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // each byte gives one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = -table[position] + value
                index = next
            }
        }
    }
}
