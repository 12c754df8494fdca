/*
 * Writes PIN data into a log element as a sensitive entry under a name recovered at run time.
 * invoke calls logPin, which picks a length from a ViewConfiguration value, runs decode over an
 * encoded char array and hands the result with the PIN data to logSensitive. decode transforms
 * char pairs through round and advance helpers that it looks up by reflection and caches in
 * ReflectionCache under fixed keys; decodeName builds those helpers' names from NAME_DATA.
 * Counters and key chars live in the companion and are shared by every instance.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData
import java.lang.reflect.Method
import support.DecoderState
import support.ReflectionCache

internal class LoggedPinEntry(private val pinData: GardazoPinData) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        var step = flowSeed + 79
        flowState = step % 128
        // Logging finishes before the parity check below, so if that check throws, the entry has
        // already been written.
        logPin(element)
        step = flowSeed + 3
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logPin(element: LogElement) {
        var step = flowState + 97
        flowSeed = step % 128
        val name: Any?
        if (step % 2 == 0) {
            // Kotlin's shl uses only the low five bits of its count, so the length depends on
            // (getEdgeSlop() * 101) mod 32.
            val length = 5 shl (ViewConfiguration.getEdgeSlop() * 101)
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            name = out[0]
        } else {
            // For any slop below 65536 the shift yields 0, so the length is 5.
            val length = 5 - (ViewConfiguration.getEdgeSlop() shr 16)
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            name = out[0]
        }
        // The cast requires decode to have stored a String in out[0]; intern makes equal names
        // share one instance.
        element.logSensitive((name as String).intern(), pinData)
        step = flowState + 125
        flowSeed = step % 128
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 68
        private const val KEY_MASK = -0x7DADE2C9F702B8BDL
        /**
         * Counters advanced modulo 128: the flow pair in invoke and logPin, the decode pair in
         * decode; only invoke's parity check reads them to choose a branch.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        private var flowState = 0
        private var flowSeed = 1
        /**
         * Key chars used by the rounds: key2 and key0 are mixed with KEY_MASK inline, while key3
         * and key1 are handed to the round helper.
         */
        private var key1: Char = '\u9680'
        private var key2: Char = '\uf56c'
        private var key3: Char = '\ua1de'
        private var key0: Char = '\u4634'

        // Decrypts char pairs in TEA-like rounds; round and advance steps are resolved through reflection
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecoderState()
            val decoded = CharArray(encoded.size)
            // state.index is the pair cursor, and nothing in the loop body changes it except the
            // reflective advance call.
            state.index = 0
            val block = CharArray(2)
            var step = decodeSeed + 113
            decodeState = step % 128
            // Each pass reads index and index + 1, so the encoded array is expected to have an
            // even length.
            while (state.index < encoded.size) {
                step = decodeSeed + 45
                decodeState = step % 128
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of 16 rounds in plain Int
                // arithmetic, for example 17721 after round one and -22782 after round two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + (key2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val lowShift = low.code ushr 5
                    val highKey = key3
                    val newHigh: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = highKey.code
                        args[2] = lowShift
                        args[1] = lowMix
                        args[0] = high.code
                        // Both half-rounds share this cache key, so whichever runs first resolves
                        // the method and every later call reuses it.
                        var roundMethod: Any? = ReflectionCache.methods.get(-1727891620)
                        if (roundMethod == null) {
                            // The loadClass arguments are computed from platform calls; the packed
                            // position's sign is mapped to -1, 0 or 1, then shifted by one and
                            // converted to a Char.
                            val classArg = 13 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val offsetArg = ExpandableListView.getPackedPositionGroup(0L) + 1501
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.loadClass(
                                classArg, offsetArg,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), one, (-one).toByte().toShort(), methodName)
                            roundMethod = owner.getMethod(
                                methodName[0] as String, Int::class.java, Int::class.java, Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, roundMethod)
                        }
                        // A null receiver means the helper must be static, and its result must be
                        // a Char or the cast fails.
                        newHigh = (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exceptions, so the cause is rethrown when
                        // present and otherwise the caught throwable itself.
                        throw e.cause ?: e
                    }
                    // The new high half feeds the second half-round, so the two halves must be
                    // updated in this order.
                    block[1] = newHigh
                    val lowValue = block[0]
                    val highMix = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + (key0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val highShift = newHigh.code ushr 5
                    val lowKey = key1
                    val newLow: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = lowKey.code
                        args[2] = highShift
                        args[1] = highMix
                        args[0] = lowValue.code
                        var roundMethod: Any? = ReflectionCache.methods.get(-1727891620)
                        if (roundMethod == null) {
                            val classArg = TextUtils.lastIndexOf("", '0') + 14
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(
                                classArg,
                                1502 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), one, (-one).toByte().toShort(), methodName)
                            roundMethod = owner.getMethod(
                                methodName[0] as String, Int::class.java, Int::class.java, Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, roundMethod)
                        }
                        newLow = (roundMethod as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // The transformed pair goes back to the same positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    // The same DecoderState is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var advanceMethod: Any? = ReflectionCache.methods.get(632818852)
                    if (advanceMethod == null) {
                        val classArg = 56 - TextUtils.indexOf("", '0')
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            classArg,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1543,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val same = zero
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), same, (same - 1).toByte().toShort(), methodName)
                        advanceMethod = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                step = decodeState + 67
                decodeSeed = step % 128
            }
            // Only the first length chars are kept, so length must not exceed the decoded size or
            // the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflection member name from the byte table
        private fun decodeName(s: Short, b: Byte, s1: Short, out: Array<Any?>) {
            // With s = 0, as every caller passes, length is 1; the loop then stores one byte and
            // returns before reading the table.
            var value = b * 4 + 107
            val length = 1 - s * 3
            val data = NAME_DATA
            // pos starts at s1 + 4 and is incremented before each table read.
            var pos = s1 + 4
            val bytes = ByteArray(length)
            val index: Int
            if (data == null) {
                value = length + -pos
                index = 0
            } else {
                index = 0
            }
            var current = index
            while (true) {
                pos++
                bytes[current] = value.toByte()
                if (++current == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has length chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus the next table entry, and toByte
                // keeps only its low eight bits.
                value += -data[pos]
            }
        }
    }
}
