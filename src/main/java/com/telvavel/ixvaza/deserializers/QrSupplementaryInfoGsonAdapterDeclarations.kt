/*
 * Supplies Gson with a deserializer for QrSupplementaryInfo and implements it. The deserializers
 * property pairs the reflected type from QrSupplementaryInfoTypeToken with a new deserializer
 * inside a TypedValue2. Gson calls deserialize, which delegates to deserializeQrSupplementaryInfo;
 * that reads three string members from a JSON object and uses "" for any that are absent. The
 * second and third member names are produced at run time by decryptString, which with decodeBytes
 * resolves helper methods by reflection through ReflectionLookup and caches them in its
 * methodCache under fixed integer keys. The companion counters are mutable state shared by every
 * deserializer instance.
 */
package com.telvavel.ixvaza.deserializers

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import o.QrSupplementaryInfo
import support.ReflectionLookup
import o.TypedValue2

object QrSupplementaryInfoGsonAdapterDeclarations {
    /**
     * Builds a new one-element list on each access, so callers may not rely on getting the same
     * list instance twice.
     */
    val deserializers: List<TypedValue2>
        get() = listOf(
            TypedValue2(
                QrSupplementaryInfoTypeToken().type,
                QrSupplementaryInfoDeserializer()
            )
        )

    class QrSupplementaryInfoDeserializer : JsonDeserializer<QrSupplementaryInfo> {
        companion object {
            private val decodeTable = byteArrayOf()
            private const val DECODE_SEED = 174
            /**
             * Each counter pair is updated modulo 128 from the other member of the pair; the
             * parity of the intermediate sums picks branches in deserialize,
             * deserializeQrSupplementaryInfo and the char path of decryptString.
             */
            private var counterA = 0
            private var counterB = 1
            private var stateA = 0
            private var stateB = 1

            /**
             * When non-null, each char is first mapped through a reflectively resolved Char(Int)
             * helper, and the mapped array becomes the lookup table in decryptString.
             */
            private var keyChars: CharArray? = charArrayOf()
            private var useCharPath = true
            /**
             * Passed through a reflectively resolved Int(Int) helper to give the value subtracted
             * from every looked-up char.
             */
            private var intKey = -5208749
            /**
             * Checked before useCharPath, so when both are true only the source bytes are decoded;
             * when both are false the intKeys path runs.
             */
            private var useBytePath = true

            /**
             * Builds 1 + 2 * seedC bytes: the first is 101 - 2 * seedA and each later one adds the
             * next table entry, starting at index seedB + 5. With seedC = 0, as at every call
             * here, size is 1 and the loop ends before reading the table.
             */
            private fun decodeBytes(seedA: Short, seedB: Byte, seedC: Short, result: Array<Any?>) {
                val size = 1 + seedC * 2
                var bIndex = seedB + 4
                var acc = 101 - seedA * 2
                val table = decodeTable
                val out = ByteArray(size)
                var pos = 0
                if (table == null) {
                    acc = size + acc
                }
                while (true) {
                    out[pos] = acc.toByte()
                    pos++
                    if (pos == size) {
                        break
                    }
                    // Incremented before the read, so the first table entry used is at seedB + 5,
                    // not seedB + 4.
                    bIndex += 1
                    acc += table[bIndex]
                }
                // The hibyte constructor of java.lang.String puts 0 in the high byte of each char,
                // so each byte b becomes the char b and 0xff.
                result[0] = java.lang.String(out, 0)
            }

            /**
             * Writes its result into result[0] instead of returning it. The table comes from
             * keyChars, the offset from intKey, and flags pick which of source, charKeys or
             * intKeys is read.
             */
            private fun decryptString(
                shift: Int,
                source: ByteArray,
                charKeys: CharArray?,
                intKeys: IntArray?,
                result: Array<Any?>
            ) {
                // Holds the loop index and length; the helper invoked with it is what moves index
                // forward on the byte and char paths.
                val state = DecodeState()
                var keys: CharArray? = keyChars
                if (keys != null) {
                    val decoded = CharArray(keys.size)
                    for (i in keys.indices) {
                        val args = arrayOf<Any?>(keys[i].code)
                        decoded[i] = try {
                            // On a cache miss the class is loaded from numbers computed at run
                            // time, the method is resolved, and it is cached so later chars skip
                            // the lookup.
                            var method = ReflectionLookup.methodCache.get(398342046)
                            if (method == null) {
                                // Elapsed CPU time is normally positive, so each sign term is 1
                                // and the first two loadClass arguments become 10 and 74.
                                val cpuTime = Process.getElapsedCpuTime()
                                val cpuTime2 = Process.getElapsedCpuTime()
                                val zeroFloat = TypedValue.complexToFloat(0)
                                method = (ReflectionLookup.loadClass(
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 9,
                                    (if (cpuTime2 < 0L) -1 else if (cpuTime2 == 0L) 0 else 1) + 73,
                                    (31282 - (if (zeroFloat > 0.0f) 1 else if (zeroFloat == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionLookup.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflective calls wrap the helper's exception in
                            // InvocationTargetException; rethrowing the cause gives callers the
                            // original exception, falling back to e when there is no cause.
                            throw e.cause ?: e
                        }
                    }
                    val next = counterA + 113
                    counterB = next % 128
                    // Only the local table is replaced; keyChars keeps its unmapped chars for the
                    // next call.
                    keys = decoded
                }
                val key2 = intKey
                val key3: Int = try {
                    val args = arrayOf<Any?>(key2)
                    var method = ReflectionLookup.methodCache.get(-648424628)
                    if (method == null) {
                        val lookupClass = ReflectionLookup.loadClass(
                            4 - KeyEvent.keyCodeFromString(""),
                            1435 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        // The third argument is (-1 + 1) = 0, so the resulting name is a single
                        // char.
                        decodeBytes(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), nameHolder)
                        method = lookupClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionLookup.methodCache.put(-648424628, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Reads source from its last byte to its first: with 3 bytes, index 0 uses
                // source[2]. Every source[i] + shift must be a valid index into keys.
                if (useBytePath) {
                    state.length = source.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    // The reflectively resolved helper advances state.index
                    while (state.index < state.length) {
                        val next = counterA + 31
                        counterB = next % 128
                        decoded[state.index] = (keys!![
                            source[state.length - 1 - state.index] + shift
                        ].code - key3).toChar()
                        try {
                            // The same cache key is used in all three branches that call this
                            // helper, so whichever branch runs first fills it for the others.
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionLookup.methodCache.get(-1829869348)
                            if (method == null) {
                                val lookupClass = ReflectionLookup.loadClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1489,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeBytes(one.toShort(), minusOne, (minusOne + 1).toByte().toShort(), nameHolder)
                                method = lookupClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                ReflectionLookup.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val after = counterB + 95
                        counterA = after % 128
                    }
                    result[0] = String(decoded)
                    return
                }

                // The parity of counterA + 25 chooses between two index formulas for each char.
                if (useCharPath) {
                    state.length = charKeys!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val next = counterA + 25
                        counterB = next % 128
                        if (next % 2 == 0) {
                            decoded[state.index] = (keys!![charKeys[state.length * state.index].code shr shift].code % key3).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionLookup.methodCache.get(-1829869348)
                                if (method == null) {
                                    val first = 4 - TextUtils.getCapsMode("", 0, 0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val lookupClass = ReflectionLookup.loadClass(
                                        first,
                                        1490 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                        (MotionEvent.axisFromString("") + 1).toChar()
                                    ) as Class<*>
                                    val one: Byte = 1
                                    val minusOne = (-one).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(one.toShort(), minusOne, (minusOne + 1).toByte().toShort(), nameHolder)
                                    method = lookupClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    ReflectionLookup.methodCache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Mirrors the byte path: reads charKeys from the end, subtracts shift
                            // to index keys, then subtracts key3.
                            decoded[state.index] = (keys!![charKeys[state.length - 1 - state.index].code - shift].code - key3).toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionLookup.methodCache.get(-1829869348)
                                if (method == null) {
                                    val lookupClass = ReflectionLookup.loadClass(
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                                        1489 - View.resolveSize(0, 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                                    ) as Class<*>
                                    val one: Byte = 1
                                    val minusOne = (-one).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeBytes(one.toShort(), minusOne, (minusOne + 1).toByte().toShort(), nameHolder)
                                    method = lookupClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                    ReflectionLookup.methodCache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    result[0] = String(decoded)
                    return
                }

                // The only path that advances state.index itself instead of through the reflective
                // helper.
                state.length = intKeys!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (keys!![intKeys[state.length - 1 - state.index] - shift].code - key3).toChar()
                    state.index++
                }
                result[0] = String(decoded)
            }
        }

        // When stateA + 19 is even the parsed result is discarded and NullPointerException is
        // thrown. Otherwise the second check reads stateA as updated inside
        // deserializeQrSupplementaryInfo and throws when stateA + 55 is even.
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext):
            QrSupplementaryInfo {
            val first = stateA + 19
            stateB = first % 128
            if (first % 2 == 0) {
                deserializeQrSupplementaryInfo(json, typeOfT, context)
                throw NullPointerException()
            }
            val s = deserializeQrSupplementaryInfo(json, typeOfT, context)
            val second = stateA + 55
            stateB = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        @Throws(JsonParseException::class)
        fun deserializeQrSupplementaryInfo(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): QrSupplementaryInfo {
            // Updates stateA before parsing, which changes the parity seen by the second check in
            // deserialize.
            val g = stateB + 101
            stateA = g % 128
            // Gson throws IllegalStateException here when the element is not a JSON object.
            val jsonObject = json.asJsonObject
            val firstElement = jsonObject["screenTitle"]
            // Only an absent member yields null here; a member holding JSON null gives JsonNull,
            // whose asString throws.
            var firstStr: String? = if (firstElement != null) firstElement.asString else null
            if (firstStr == null) {
                val g3 = stateA + 11
                stateB = g3 % 128
                firstStr = ""
            }
            val decodedFirst = arrayOfNulls<Any>(1)
            // getCapsMode returns 0 when no caps modes are requested, so shift is 127; the decoded
            // key name lands in decodedFirst.
            decryptString(
                127 - TextUtils.getCapsMode("", 0, 0),
                byteArrayOf(),
                null,
                null,
                decodedFirst
            )
            val secondElement = jsonObject[(decodedFirst[0] as String).intern()]
            var secondStr: String? = if (secondElement != null) secondElement.asString else null
            if (secondStr == null) {
                val g3 = stateB + 55
                stateA = g3 % 128
                secondStr = ""
            }
            val decodedSecond = arrayOfNulls<Any>(1)
            // indexOf returns -1 because the text is empty, so this shift is also 127.
            decryptString(
                126 - TextUtils.indexOf("", '0'),
                byteArrayOf(),
                null,
                null,
                decodedSecond
            )
            val thirdElement = jsonObject[(decodedSecond[0] as String).intern()]
            val thirdStr = if (thirdElement != null) thirdElement.asString else null
            // A missing third member gives "" unless stateA + 5 is even, in which case
            // NullPointerException is thrown.
            val thirdValue = thirdStr ?: run {
                val g3 = stateA + 5
                stateB = g3 % 128
                if (g3 % 2 == 0) {
                    throw NullPointerException()
                }
                ""
            }
            // Argument order follows the order of the reads above: screenTitle, then the two
            // decoded keys.
            return QrSupplementaryInfo(firstStr, secondStr, thirdValue)
        }
    }
}
