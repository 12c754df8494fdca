/*
 * Logs one decoded text to a LogElement through a single shared instance, detailLogger. invoke
 * calls writeLog, which passes a length and an encoded array to decodePairs and logs the interned
 * result. decodePairs takes the characters two at a time and runs 16 rounds. In each round, each
 * half is recomputed from the other half, a running sum and the four key characters, through a
 * helper loaded by reflection. initKeys sets the key characters in the companion's first init
 * block, which runs before detailLogger is constructed, so every decode sees them assigned.
 */
package com.ixvaza.reader.selderix.hardware

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase
import support.PairDecodeState
import support.ReflectionCache
import kotlin.Unit

/**
 * Has no instance state; all keys and counters live in the companion object.
 */
internal class EmvProcessHandlerIconSizeDetailLogger : LambdaBase(1),
    Function1<LogElement, Any> {

    /**
     * Returns Unit; the flag updates only keep their values within 0 to 127.
     */
    override fun invoke(element: LogElement): Any {
        val counter = flagA + 39
        flagB = counter % 128
        writeLog(element)
        val result = Unit
        val next = flagA + 49
        flagB = next % 128
        return result
    }

    /**
     * The initializers run in declaration order: keys first, then detailLogger, then the counter
     * block.
     */
    companion object {
        /**
         * Zero until initKeys runs; passed as the fourth helper argument when the right half is
         * recomputed.
         */
        private var firstPassKey = '\u0000'

        /**
         * Passed as the fourth helper argument when the left half is recomputed.
         */
        private var secondPassKey = '\u0000'

        /**
         * XORed with the 64-bit constant when the left half is mixed into the right; only the low
         * 16 bits of that result survive the toChar conversion.
         */
        private var firstMixKey = '\u0000'

        /**
         * Plays the same role as firstMixKey in the step that mixes the new right half into the
         * left.
         */
        private var secondMixKey = '\u0000'

        private val encodedBytes: ByteArray? = byteArrayOf()

        private val decodeKey = 193

        // Bookkeeping counters updated on every call.
        private var tempCounterA = 0

        private var tempCounterB = 1

        private var flagA = 0

        private var flagB = 1

        init {
            initKeys()
        }

        /**
         * JvmField exposes the instance as a plain static field; EmvProcessHandlerIconSizeLogger
         * invokes it for each child element.
         */
        @JvmField
        val detailLogger = EmvProcessHandlerIconSizeDetailLogger()

        init {
            val counter = flagA + 47
            flagB = counter % 128
            if (counter % 2 == 0) {
                val failure = 0 / 0
            }
        }

        /**
         * Public and static, so it can be called from Java; it only assigns fixed characters, so
         * repeated calls leave the keys unchanged.
         */
        @JvmStatic
        fun initKeys() {
            secondPassKey = '\u67e7'
            firstMixKey = '\u35a7'
            firstPassKey = '\ub32c'
            secondMixKey = '\u2193'
        }

        private fun writeLog(element: LogElement) {
            val counter = flagA + 1
            flagB = counter % 128
            // length is how many decoded characters are kept, so it must not exceed the size of
            // the encoded array.
            val length = 20 - TextUtils.indexOf("", '0', 0, 0)
            element.log(decodePairs(length, charArrayOf()).intern())
            val next = flagB + 15
            flagA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Runs 16 mixing rounds over each pair of characters; the round helpers
        // are looked up by reflection once and cached.
        private fun decodePairs(length: Int, encoded: CharArray): String {
            // Shared with the reflective state helper, which advances index; the outer loop never
            // increments it itself.
            val state = PairDecodeState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            // encoded must have an even size, because each step reads positions index and index
            // plus 1.
            while (state.index < encoded.size) {
                val counter = tempCounterA + 9
                tempCounterB = counter % 128
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // The running sum drops by 40503 after each round: 58224 in round 1, 17721 in
                // round 2, then -22782, continuing in Int arithmetic.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Combines the left half with the sum and with its own value shifted left by
                    // 4; the result feeds the new right half.
                    val firstMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    // Character codes lie between 0 and 65535, so the unsigned shift keeps the top
                    // 11 bits of the 16-bit value.
                    val firstShift = left.code ushr 5
                    val firstPass = firstPassKey
                    val newRight = try {
                        // Both halves use this one cached Method key, so the second lookup block
                        // runs only if the first did not fill the cache.
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val target = ReflectionCache.loadClass(
                                zoomTimeout.compareTo(0L) + 12,
                                TextUtils.lastIndexOf("", '0', 0) + 1502,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            method = target.getMethod(
                                decodeName(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, right.code, firstMix, firstShift, firstPass.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so the helper's own exception reaches
                        // the caller.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left half is updated, so the second
                    // step mixes in the new right half, not the old one.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val secondMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val secondShift = newRight.code ushr 5
                    val secondPass = secondPassKey
                    val newLeft = try {
                        var method: Any? = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val classLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13
                            val complex = TypedValue.complexToFloat(0)
                            val target = ReflectionCache.loadClass(
                                classLength,
                                1501 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset: Byte = nameSeed
                            method = target.getMethod(
                                decodeName(nameSeed, nameOffset.toInt(), (nameOffset + 1).toByte()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, secondMix, secondShift, secondPass.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // After all 16 rounds, the pair is written back to the same two positions it was
                // read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    // This two-argument helper receives the state and is what moves state.index on
                    // to the next pair.
                    var method: Any? = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val classLength = 57 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val classOffset = View.combineMeasuredStates(0, 0) + 1543
                        val complex = TypedValue.complexToFloat(0)
                        val target = ReflectionCache.loadClass(
                            classLength,
                            classOffset,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        // The third argument is nameOffset here but nameOffset plus 1 in the round
                        // lookups, so decodeName yields a different name for this helper.
                        method = target.getMethod(
                            decodeName(nameSeed, nameOffset.toInt(), nameOffset),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Truncates the output to length characters; any decoded characters beyond length are
            // dropped.
            val text = String(decoded, 0, length)
            val counter = tempCounterA + 67
            tempCounterB = counter % 128
            return text
        }

        // Builds a short name from a running byte sum.
        private fun decodeName(first: Byte, second: Int, third: Byte): String {
            // With first 0 the buffer holds one byte and last is 0, so value is stored once and
            // returned before encodedBytes is read.
            var position = 4 - second * 3
            val bytes = encodedBytes
            val doubled = first * 2
            // value depends only on third: third 0 and third 1 give start values 4 apart, which is
            // how the callers get two distinct names.
            var value = third * 4 + 107
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // Skipped for the shown field, since encodedBytes is a non-null array.
            if (bytes == null) {
                index = 0
                value = position + -value
                position++
            } else {
                index = 0
            }
            while (true) {
                buffer[index] = value.toByte()
                if (index == last) {
                    // Under ISO-8859-1, each byte becomes one character.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                index++
                value += -bytes!![position]
                position++
            }
        }
    }
}
