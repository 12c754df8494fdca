/*
 * Logs the decoded prefix string followed by the NFC result's string form, and serves as the child
 * logger that QposCallbackLogNfcEvent attaches. decode treats the encoded chars as pairs and runs
 * 16 rounds on each pair. In each round, the right char and then the left char are updated through
 * one four-int method found by reflection and cached by id. A third reflective call advances the
 * shared PairDecodeState. buildString derives method names, and the companion counters are shared
 * across all instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import java.lang.reflect.Method
import support.PairDecodeState
import support.ReflectionCache

internal class QposCallbackLogNfcResult(private val result: GardazoNfcResult) :
    Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        // Worked trace from the initial stateCounter of 1: flowCounter becomes 16, logResult sets
        // stateCounter to 25, and this method then sets it to (16 + 109) % 128 = 125. On the next
        // call flowCounter becomes 12 and stateCounter ends at 121.
        flowCounter = (stateCounter + 15) % 128
        this.logResult(logElement)
        stateCounter = (flowCounter + 109) % 128
    }

    private fun logResult(logElement: LogElement) {
        val result = this.result
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // The length is 7 minus the sign of the elapsed CPU time: 6 for a positive reading, 7 for
        // zero, 8 for a negative one. decode keeps only that many characters.
        val length = 7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, encoded, decoded)
        // The result is appended through its string form directly after the decoded prefix, with
        // no separator added here.
        logElement.log(StringBuilder().append((decoded[0] as String).intern()).append(result).toString())
        val step = flowCounter + 9
        stateCounter = step % 128
        // With the values traced above, step is 25 on the first call and 21 on the second, both
        // odd, so neither call throws.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val scopes = 40
        private var decodeCounter = 0
        private var decodeStep = 1
        private var flowCounter = 0
        private var stateCounter = 1
        /**
         * These four chars are the round keys. The two shift keys are additionally xored with a
         * long and truncated to a char before they are mixed in.
         */
        private val secondRoundKey = '\ue685'
        private val firstShiftKey = '\u246c'
        private val firstRoundKey = '\u674a'
        private val secondShiftKey = '\u3d47'

        // Decodes the characters pairwise in 16 rounds; the round function is looked up at runtime.
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = PairDecodeState()
            // Each pass reads encoded[index + 1], so encoded must have an even size, and length
            // must not exceed encoded.size for the final String call to succeed.
            val decodedChars = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < encoded.size) {
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // sum restarts at 58224 for every pair and drops by 40503 each round, giving 17721
                // after round 0 and -22782 after round 1. It is an Int, so it goes negative rather
                // than wrapping at 16 bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeCounter = (decodeStep + 113) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The right char, leftMix (left plus sum, xored with left shifted 4 plus the
                    // derived shift key), left unsigned-shifted right by 5, and the first round
                    // key are passed as ints, and the method returns the new right char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstKey = firstRoundKey
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, firstKey.code)
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val decoderClass = ReflectionCache.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 12,
                                1501 - TextUtils.getCapsMode("", 0, 0),
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildString(0, 0, 0, name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before rightMix is computed, so the left update
                    // in the same round uses the new right value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondKey = secondRoundKey
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, secondKey.code)
                        // This uses the same cache id as the right-half call, so both halves share
                        // one method, and whichever lookup runs first fills the cache.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0) + 13,
                                1501 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildString(0, 0, 0, name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The sum decreases only after both halves are updated, so both halves of a
                    // round see the same sum.
                    sum -= 40503
                    round++
                    decodeStep = (decodeCounter + 21) % 128
                }
                // After 16 rounds, the pair is stored back at the positions it was read from.
                decodedChars[state.index] = pair[0]
                decodedChars[state.index + 1] = pair[1]
                try {
                    // As in the other decoder, the loop does not increment state.index itself, so
                    // this call is what moves it to the next pair.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val decoderClass = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 58,
                            1542 - MotionEvent.axisFromString(""),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(1, 0, 0, name)
                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, and any decoded characters beyond that
            // are dropped.
            val s = String(decodedChars, 0, length)
            val step = decodeCounter + 49
            decodeStep = step % 128
            // An even step throws before out[0] is set, so the caller's cast would never be
            // reached.
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = s
        }

        /**
         * Builds a Latin-1 string of lengthSeed * 3 + 1 bytes. With lengthSeed 0, as in every call
         * here, one byte is written: 111 when valueSeed is 0 and 107 when it is 1, so the two call
         * sites produce different names.
         */
        private fun buildString(valueSeed: Int, indexSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            var value = 111 - valueSeed * 4
            val bytes = encodedBytes
            var index = 4 - indexSeed * 4
            val lastPosition = lengthSeed * 3
            val nameBytes = ByteArray(lastPosition + 1)
            var position: Int
            if (bytes == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                nameBytes[position] = value.toByte()
                if (position == lastPosition) {
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -bytes[index]
                index++
            }
        }
    }
}
