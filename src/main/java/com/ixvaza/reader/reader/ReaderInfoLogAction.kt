/*
 * Logs a message built at runtime together with a ReaderInfo object to the log element supplied on
 * each call. invoke delegates to logInfo, which decodes the message with decodeChars and passes
 * the interned text and info to the element. decodeChars mixes the input two characters at a time
 * over 16 rounds, and a reflectively resolved method computes each half's replacement. The four
 * cipher fields act as round keys. Resolved methods are cached in ReflectionCache.methodCache, and
 * the counters in the companion object are shared by all instances.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.PairDecodeState
import support.ReflectionCache
import support.LambdaBase as getGCoreServiceId

/**
 * Only used at the method-name lookup in decodeChars, where 25 and 7 gives seed 1.
 */
private const val encodedLength = 25

/**
 * Log action for reader info events.
 */
internal class ReaderInfoLogAction(private val info: ReaderInfo) : getGCoreServiceId(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        // Control-flow counters; an unexpected parity aborts the call.
        val step = callMirror + 37
        callCounter = step % 128
        val parity = step % 2
        logInfo(element)
        // Starting from callMirror 1: step is 38, so callCounter becomes 38 and parity is 0, and
        // no throw happens. logInfo then sets callMirror to 93, and 38+115 = 153 is odd, so it
        // returns normally.
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = callMirror + 13
        callCounter = nextStep % 128
    }

    private fun logInfo(logContext: LogElement) {
        val step = callCounter + 55
        callMirror = step % 128
        // The green channel of color 0 is 0, so length is 12 and decodeChars keeps only the first
        // 12 decoded characters.
        val length = Color.green(0) + 12
        val ciphertext = charArrayOf()
        val message = decodeChars(length, ciphertext)
        // The message and info are passed to log as separate arguments rather than joined here.
        logContext.log((message as java.lang.String).intern(), info)
        val nextStep = callCounter + 115
        callMirror = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()

        private var decodeCounter: Int = 0

        private var decodeMirror: Int = 1

        private var callCounter: Int = 0

        private var callMirror: Int = 1

        /**
         * cipherB and cipherD are XORed with a 64-bit constant and truncated to 16 bits to form
         * the additive term of each half's mix. cipherC and cipherA are passed as the key argument
         * of the reflective update.
         */
        private var cipherA: Char = '\u30af'

        private var cipherB: Char = '\ub7c5'

        private var cipherC: Char = '\ueb67'

        private var cipherD: Char = '\u82f3'

        /**
         * Decodes [ciphertext] in character pairs over 16 rounds and returns the first [length] characters.
         */
        private fun decodeChars(length: Int, ciphertext: CharArray): String {
            val state = PairDecodeState()
            val plain = CharArray(ciphertext.size)
            state.index = 0
            val c = CharArray(2)
            val step = decodeMirror + 91
            decodeCounter = step % 128
            // Each step reads ciphertext[index] and ciphertext[index+1], so the input must have an
            // even length.
            while (state.index < ciphertext.size) {
                c[0] = ciphertext[state.index]
                c[1] = ciphertext[state.index + 1]
                // s runs 58224, 17721, -22782 and so on, falling by 40503 per round, so each of
                // the 16 rounds mixes with a different value.
                var s = 58224
                var round = 0
                while (round < 16) {
                    val inner = decodeCounter + 73
                    decodeMirror = inner % 128
                    val right = c[1]
                    val left = c[0]
                    // The conversion through toInt().toChar() keeps only the low 16 bits of the
                    // XORed key before it is added to left shifted by 4.
                    val mixLeft = (left.code + s) xor
                            ((left.code shl 4) + (cipherB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftLeft = left.code ushr 5
                    val keyC = cipherC
                    val newChar1 = try {
                        var method = ReflectionCache.methodCache[-1727891620]
                        if (method == null) {
                            val classId = 13 - ExpandableListView.getPackedPositionType(0L)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(classId,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1500,
                                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, right.code, mixLeft, shiftLeft, keyC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    c[1] = newChar1
                    val leftNext = c[0]
                    // This mix uses the right half just computed, so the two updates within a
                    // round must stay in this order.
                    val mixRight = (newChar1.code + s) xor
                            ((newChar1.code shl 4) + (cipherD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val shiftRight = newChar1.code ushr 5
                    val keyA = cipherA
                    val newChar2 = try {
                        var method = ReflectionCache.methodCache[-1727891620]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(12 - ExpandableListView.getPackedPositionChild(0L),
                                    1501 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    TextUtils.getTrimmedLength("").toChar()) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1727891620] = method
                        }
                        (method as Method).invoke(null, leftNext.code, mixRight, shiftRight, keyA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    c[0] = newChar2
                    s -= 40503
                    round++
                }
                // The decoded pair goes back to the same two positions it was read from.
                plain[state.index] = c[0]
                plain[state.index + 1] = c[1]
                try {
                    var method = ReflectionCache.methodCache[632818852]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 57,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1543,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>
                        val seed = encodedLength and 7
                        method = owner.getMethod(decodeName(seed, seed - 1, seed - 1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[632818852] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed ciphertext.size, or the String constructor throws an index
            // exception.
            return String(plain, 0, length)
        }

        /**
         * Rebuilds the name of a reflectively called method from [nameTable].
         */
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The output is third*2+1 bytes long. Every call in this file passes third 0, so the
            // name is the one starting byte (111 minus first*4) and nameTable is never read.
            val size = third * 2 + 1
            var tableIndex = 4 - second * 4
            var value = 111 - first * 4
            val table = nameTable
            val out = ByteArray(size)
            var outIndex: Int
            // With a null table the start value also gains tableIndex, which is 4 when second is
            // 0.
            if (table == null) {
                val previous = tableIndex
                tableIndex++
                value += previous
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                val next = outIndex + 1
                out[outIndex] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous one plus the next table entry, read from
                // 4-second*4 onward.
                val delta = table!![tableIndex]
                tableIndex++
                value += delta
                outIndex = next
            }
        }
    }
}
