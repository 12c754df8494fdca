/*
 * Turns a gateway JSON payload into a GwDeferredError by taking a nested object from the root and
 * reading three string fields from it. Every JSON key is built at run time by decryptString
 * instead of being written as a literal. deserialize delegates to parseDeferredError, which calls
 * decryptString once per key and then builds the result. decryptString reaches its helper methods
 * through reflection, stores each resolved Method in ClassRegistry.methodCache, and takes method
 * names from decodeMethodName. The companion's counters (stateA, stateB, cursor, nextCursor) are
 * read and rewritten on every call, so each call sees the values the previous one left.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.core.getOptionalString
import com.ixvaza.payments.transaction.model.gateway.GwDeferredError
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Method
import java.lang.reflect.Type
import runtime.ClassRegistry
import support.StringCursor

/**
 * Keeps no instance state: all mutable values live in the companion object.
 */
class GwDeferredErrorJsonAdapter : JsonDeserializer<GwDeferredError> {

    override fun deserialize(
        element: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?,
    ): GwDeferredError {
        // stateA becomes (stateB + 65) mod 128, and the parity of the unreduced sum picks the
        // path. On a first call stateB is 1, so the sum is 66, which is even, and stateA becomes
        // 66.
        val step = stateB + 65
        stateA = step % 128
        if (step % 2 != 0) {
            parseDeferredError(element, type, context)
            throw NullPointerException()
        }
        // parseDeferredError rewrites stateB before the next update reads it. On a first call
        // stateB becomes 66 + 11 = 77, so nextStep is 77 + 37 = 114, which is even, and stateA
        // ends at 114.
        val result = parseDeferredError(element, type, context)
        val nextStep = stateB + 37
        stateA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun parseDeferredError(
        element: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): GwDeferredError {
        // Gson's asJsonObject requires the root to be a JSON object and throws
        // IllegalStateException for arrays, primitives or null.
        val root = element.asJsonObject
        // The shift by 16 leaves 0 for any long-press timeout below 65536 ms, so the offset is
        // 127.
        val errorKeyOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 127
        val errorKeyBytes = byteArrayOf()
        // decryptString returns its string through this one-slot array, which is read back and
        // cast to String.
        val errorKey = arrayOfNulls<Any>(1)
        decryptString(errorKeyOffset, errorKeyBytes, null, null, errorKey)
        // The nested object is required: if the key is absent, get returns null and asJsonObject
        // fails, so deserialization stops here. The three fields below are read through
        // getOptionalString instead.
        val errorObject: JsonObject = root.get((errorKey[0] as String).intern()).asJsonObject

        val firstKeyOffset = KeyEvent.keyCodeFromString("") + 127
        val firstKeyBytes = byteArrayOf()
        val firstKey = arrayOfNulls<Any>(1)
        decryptString(firstKeyOffset, firstKeyBytes, null, null, firstKey)
        val firstField = errorObject.getOptionalString((firstKey[0] as String).intern())

        // getPackedPositionChild returns -1 for packed position 0 because that value is not a
        // child position, so this offset is 126 - (-1) = 127.
        val secondKeyOffset = 126 - ExpandableListView.getPackedPositionChild(0L)
        val secondKeyBytes = byteArrayOf()
        val secondKey = arrayOfNulls<Any>(1)
        decryptString(secondKeyOffset, secondKeyBytes, null, null, secondKey)
        val secondField = errorObject.getOptionalString((secondKey[0] as String).intern())

        // getPackedPositionGroup(0L) is 0, so this offset is also 127. All three field keys
        // therefore use the same offset and differ only in their input arrays.
        val thirdKeyOffset = 127 - ExpandableListView.getPackedPositionGroup(0L)
        val thirdKeyBytes = byteArrayOf()
        val thirdKey = arrayOfNulls<Any>(1)
        decryptString(thirdKeyOffset, thirdKeyBytes, null, null, thirdKey)
        val thirdField = errorObject.getOptionalString((thirdKey[0] as String).intern())

        // The constructor takes the second field first, then the first field, then the third
        // field, which is not the order they were read in. Keep that mapping if keys or fields are
        // reordered.
        val deferredError = GwDeferredError(secondField, firstField, thirdField)
        // stateB becomes (stateA + 11) mod 128. deserialize reads that value in its second counter
        // update.
        val step = stateA + 11
        stateB = step % 128
        if (step % 2 == 0) {
            val fault = 86 / 0
        }
        return deferredError
    }

    companion object {
        /**
         * Byte table that decodeMethodName walks to build reflective method names. Nothing in this
         * class writes to it.
         */
        private val `encodedBytes`: ByteArray = byteArrayOf()
        private val seedValue = 123
        /**
         * cursor and nextCursor are updated only inside decryptString, each kept in 0..127 by the
         * mod 128.
         */
        private var cursor = 0
        private var `nextCursor`: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Alphabet source. When it is non-null, each character is translated through a reflective
         * call into a new array, and the field itself stays unchanged.
         */
        private var `charBuffer`: CharArray? = CharArray(0)
        /**
         * The flags choose which input decryptString reads: bytes when flagB is set, otherwise
         * chars when flagA is set, otherwise codes. No method here assigns either flag, so the
         * bytes branch is the one that runs.
         */
        private var `flagA`: Boolean = true
        /**
         * Passed once per decryptString call to a reflective method. The Int it returns is
         * subtracted from every decoded character.
         */
        private var `keyValue`: Int = -5208774
        private var flagB: Boolean = true

        // Decodes a string through the lookup alphabet and writes it to out[0].
        private fun `decryptString`(
            `offset`: Int,
            `bytes`: ByteArray?,
            chars: CharArray?,
            codes: IntArray?,
            out: Array<Any?>,
        ) {
            // Holds index and length for the decode loops. The byte and char loops never increment
            // index themselves, so they end only because the reflective (state, state) call
            // advances it.
            val state = StringCursor()
            var alphabet = charBuffer
            if (alphabet != null) {
                val step = cursor + 63
                nextCursor = step % 128
                val decodedAlphabet = CharArray(alphabet.size)
                for (index in alphabet.indices) {
                    val current = alphabet[index]
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // Looks up the translator in the cache under a fixed key. The Method is
                        // resolved through ClassRegistry only on a miss and is then stored for
                        // every later character and call.
                        var method: Any? = ClassRegistry.methodCache.get(398342046)
                        if (method == null) {
                            method = (ClassRegistry.resolveClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 74,
                                (31282 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ClassRegistry.methodCache.put(398342046, method)
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps reflective failures such as InvocationTargetException, so
                        // callers see the underlying exception rather than the wrapper.
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = decodedChar
                }
                alphabet = decodedAlphabet
            }

            // The shift is computed once per call, before the branch is chosen, and the same value
            // applies to every output character.
            val key = keyValue
            val shift: Int
            try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ClassRegistry.methodCache.get(-648424628)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val registryClass = ClassRegistry.resolveClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                        globalActionKeyTimeout.compareTo(0L) + 1434,
                        (elapsedCpuTime.compareTo(0L) - 1).toChar()
                    ) as Class<*>
                    // Seed 0 gives decodeMethodName a length factor of 0. The name is then one
                    // byte long and is produced on the first loop pass without reading the table.
                    val seed: Byte = 0
                    val start = (seed - 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeMethodName(seed, start.toShort(), (-start).toByte().toInt(), nameHolder)
                    method = registryClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ClassRegistry.methodCache.put(-648424628, method)
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (flagB) {
                val step = nextCursor + 19
                cursor = step % 128
                // bytes must be non-null in this branch; the !! throws if it is null.
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Output is reversed: position i reads bytes[length - 1 - i], adds offset and
                    // indexes the alphabet. With offset 127, byte values -128..127 give indices
                    // -1..254, and each index must fall inside the alphabet.
                    decoded[state.index] =
                        (alphabet!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ClassRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val classIndex = TextUtils.lastIndexOf("", '0', 0) + 5
                            val classOffset = TextUtils.getOffsetAfter("", 0) + 1489
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val registryClass = ClassRegistry.resolveClass(
                                classIndex,
                                classOffset,
                                (1 - elapsedCpuTime.compareTo(0L)).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val start = (seed - 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Here the base argument is start + 1 = 0 instead of 1, so
                            // decodeMethodName starts from a different value and produces a
                            // different name than for the shift method.
                            decodeMethodName(seed, start.toShort(), (start + 1).toByte().toInt(), nameHolder)
                            method = registryClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ClassRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(decoded)
                // cursor is updated only after the loop completes, just before out[0] is set.
                val nextStep = nextCursor + 31
                cursor = nextStep % 128
                out[0] = result
                return
            }

            // Char input subtracts offset from each character code, where the byte branch adds it.
            if (flagA) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (alphabet!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ClassRegistry.methodCache.get(-1829869348)
                        if (method == null) {
                            val registryClass = ClassRegistry.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 4,
                                1489 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val start = (seed - 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, start.toShort(), (start + 1).toByte().toInt(), nameHolder)
                            method = registryClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ClassRegistry.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }

            // The last branch runs when neither flag is set and requires codes to be non-null. It
            // is the only loop that increments index itself and updates nextCursor on each step.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] =
                    (alphabet!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
                val step = cursor + 71
                nextCursor = step % 128
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the encoded byte table and writes it to out[0].
        private fun decodeMethodName(seed: Byte, start: Short, base: Int, out: Array<Any?>) {
            val lengthFactor = seed * 3
            val table = encodedBytes
            // The first name byte is base * 2 + 99. The name is 1 - 3 * seed bytes long, so a
            // negative seed gives a longer name and seed 0 gives one byte.
            var value = base * 2 + 99
            var position = start + 4
            val nameBytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var index: Int
            if (table == null) {
                index = 0
                value = -position + last
            } else {
                index = 0
            }
            while (true) {
                // position is incremented before each table read, so the first read is at start +
                // 5. Each later byte is the previous value minus that table entry.
                position++
                nameBytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -table[position] + value
            }
        }
    }
}
