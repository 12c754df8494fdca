/*
 * Logs a PIN provider result into a LogElement, together with a message string built at run time.
 * invoke calls logResult, which uses the parity of a counter to pick one of two lengths and passes
 * it to decodeString. decodeString works through its input two chars at a time. It runs 16 rounds
 * per pair, each calling a reflectively fetched helper twice, then moves its cursor forward
 * through a second helper. Fetched methods are kept in ReflectionCache.methodCache. The companion
 * counters only decide which length is used and whether an exception is thrown.
 */
package com.ixvaza.reader.magicpos.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.pin.model.PinProviderResult
import support.PairCursor
import support.ReflectionCache
import java.lang.reflect.Method

internal class PinResultLogLambda(
    private val result: PinProviderResult
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // stepIndex is never reassigned in this class, so it stays 1: step is 36, parity is 0, and
        // the throw below is not reached.
        val step = stepIndex + 35
        slotIndex = step % 128
        val parity = step % 2
        logResult(element)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    private fun logResult(element: LogElement) {
        // With stepIndex at 1, step is 38 and even, so the else branch with length 17 runs.
        val step = stepIndex + 37
        slotIndex = step % 128
        val parity = step % 2
        val message: Any?
        if (parity != 0) {
            // Color.blue(1) is the low byte of 1, so this length is 88.
            val length = Color.blue(1) * 88
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, encoded, decoded)
            message = decoded[0]
        } else {
            val length = Color.blue(0) + 17
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, encoded, decoded)
            message = decoded[0]
        }
        // The message is interned and logged alongside the result object, not joined with it into
        // one string.
        element.log((message as String).intern(), result)
        // With stepIndex at 1, nextStep is 8, so this check does not throw either.
        val nextStep = stepIndex + 7
        slotIndex = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val decodeTable = byteArrayOf()

        private const val decodeSeed = 12

        private var sequenceNext = 0

        private var sequenceCursor = 1

        private var slotIndex = 0

        private var stepIndex = 1

        /**
         * keyMid and keyHigh feed the step that updates block[1], and keyTail and keyLow feed the
         * step that updates block[0]. keyMid and keyTail are XORed with a fixed 64-bit constant
         * and narrowed to a char before use.
         */
        private const val keyLow = '\u2bde'

        private const val keyMid = '\u66df'

        private const val keyHigh = '\u7e7f'

        private const val keyTail = '\u8ff7'

        // Decodes an obfuscated string literal block by block through reflectively resolved helper methods.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = PairCursor()
            // The output is the same size as the input, and each pass fills two positions.
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            val step = sequenceCursor + 19
            sequenceNext = step % 128
            while (cursor.index < encoded.size) {
                val loopStep = sequenceCursor + 87
                sequenceNext = loopStep % 128
                block[0] = encoded[cursor.index]
                // Reading index + 1 needs an even encoded length; otherwise the last pass reads
                // past the end of the array.
                block[1] = encoded[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round. It stays an Int, so it is
                // 17721 after round one and -22782 after round two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = sequenceNext + 37
                    sequenceCursor = roundStep % 128
                    val right = block[1]
                    val left = block[0]
                    // The mix adds sum to the left char and XORs that with the left char shifted
                    // left by 4 plus the narrowed keyMid value.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (keyMid.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val high = keyHigh
                    val decodedRight = try {
                        // The helper receives the right char, the mix, the left char shifted right
                        // by 5, and keyHigh. It returns the new right char.
                        val args = arrayOf<Any?>(right.code, mixed, shifted, high.code)
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val classLength = TextUtils.indexOf("", '0') + 14
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val decoderClass = ReflectionCache.resolveClass(
                                classLength,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1500,
                                Color.alpha(0).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, (zero + 1).toShort(), name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right char is stored before the second step, so that step mixes the
                    // new value instead of the old one.
                    block[1] = decodedRight
                    val upper = block[0]
                    val mixedNext = (decodedRight.code + sum) xor
                        ((decodedRight.code shl 4) + (keyTail.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftedNext = decodedRight.code ushr 5
                    val low = keyLow
                    val decodedLeft = try {
                        val args = arrayOf<Any?>(upper.code, mixedNext, shiftedNext, low.code)
                        // This uses the same cache key as the first step, so the method cached
                        // there is found here and this lookup branch does not run.
                        var method = ReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val decoderClass = ReflectionCache.resolveClass(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                                TextUtils.indexOf("", '0', 0, 0) + 1502,
                                (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, (zero + 1).toShort(), name)
                            method = decoderClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = decodedLeft
                    // sum changes only after both halves are updated, so both steps of a round use
                    // the same sum.
                    sum -= 40503
                    round++
                }
                // The two chars are copied to the output at the cursor's positions only after all
                // 16 rounds.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                try {
                    // Nothing else in the loop changes cursor.index, so moving to the next pair
                    // depends on this helper.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val classLength = 57 - View.resolveSize(0, 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cursorClass = ReflectionCache.resolveClass(
                            classLength,
                            1544 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // Offset 0 here, against 1 in the round calls, gives a different first
                        // byte, so decodeName produces a different name for this helper.
                        decodeName(zero.toInt(), zero, zero.toShort(), name)
                        method = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length sets how many decoded chars form the string, so it must be at most
            // encoded.size.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a method name one byte at a time. The byte count is 1 - second * 4, the first
         * byte comes from offset, and each later byte adds the next decodeTable entry, starting at
         * index first * 4 + 4.
         */
        private fun decodeName(first: Int, second: Byte, offset: Short, out: Array<Any?>) {
            var value = offset * 4 + 107
            val table = decodeTable
            var index = first * 4 + 4
            val length = 1 - second * 4
            val bytes = ByteArray(length)
            var written: Int
            if (table == null) {
                var next = index
                next++
                written = 0
                value = index + value
                index = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 turns each byte into exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[index]
                index++
                written = next
                value += delta
            }
        }
    }
}
