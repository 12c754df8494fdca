/*
 * Logs a card reader's info and transaction request into a LogElement under two labels produced at
 * runtime, using a different string decoder. log passes a small count and an input array to
 * decodeString. decodeString prepares a char array through XorDecoderState and treats its first
 * four characters as a key block. It rewrites each later character by calling a reflected method
 * with that character mixed with a key character, its offset and xorKey. The reflected methods are
 * resolved once and kept in ReflectionSupport.methodCache, and the shared companion counters are
 * reduced modulo 128 on each update.
 */
package com.ixvaza.reader.reader

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionSupport
import kotlin.Unit
import support.XorDecoderState

internal class ValidPerfMetricHandler(
    private val readerInfo: ReaderInfo,
    private val request: ReaderTransactionRequest
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Casts the argument to LogElement, so any other type fails with ClassCastException before
     * logging.
     */
    override fun invoke(p1: Any?): Any? {
        val step = nextStateIndex + 9
        stateIndex = step % 128
        val parity = step % 2
        log(p1 as LogElement)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = stateIndex + 47
        nextStateIndex = next % 128
        return result
    }

    private fun log(element: LogElement) {
        val step = nextStateIndex + 95
        stateIndex = step % 128
        Intrinsics.checkNotNullParameter(element, "")
        val infoCount = TextUtils.indexOf("", "", 0) + 1
        val infoChars = charArrayOf()
        val infoOut = arrayOfNulls<Any>(1)
        decodeString(infoCount, infoChars, infoOut)
        element.log((infoOut[0] as String).intern(), readerInfo)
        // The touch slop shifted right by 8 is 0 for any slop below 256, which makes the count 1.
        val requestCount = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
        val requestChars = charArrayOf()
        val requestOut = arrayOfNulls<Any>(1)
        decodeString(requestCount, requestChars, requestOut)
        element.log((requestOut[0] as String).intern(), request)
        val check = stateIndex + 87
        nextStateIndex = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val SEED = 13
        private var cipherCounter = 0
        private var cipherPhase = 1
        private var stateIndex = 0
        private var nextStateIndex = 1
        /**
         * XORed with a constant, it is the key for prepare; unchanged, it is the third argument of
         * the per-character method.
         */
        private var xorKey = -5159876310145155792L

        /**
         * Stores in out[0] the decoded text without its four-character key block.
         */
        private fun decodeString(count: Int, chars: CharArray, out: Array<Any?>) {
            val state = XorDecoderState()
            val decoded = XorDecoderState.prepare(xorKey xor 0x6b41b274e570c68dL, chars, count)
            // The first four characters act as the key block; decoding starts after them.
            state.position = 4
            while (state.position < decoded.size) {
                val step = cipherPhase + 13
                cipherCounter = step % 128
                state.offset = state.position - 4
                val position = state.position
                // Each character is XORed with the key-block character at position % 4, so
                // positions 4 to 7 use key characters 0 to 3 and the cycle then repeats. For
                // example, position 6 has offset 2 and key index 2.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKey
                val ch: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The method is cached under a fixed integer, so the class load and lookup
                    // happen once. It takes three primitive longs and must return a boxed Char.
                    var method = ReflectionSupport.methodCache.get(-1235113930)
                    if (method == null) {
                        val classId = 3 - TextUtils.indexOf("", '0')
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionSupport.loadClass(
                            classId,
                            1436 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache.put(-1235113930, method)
                    }
                    ch = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so the target's own exception propagates.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                decoded[position] = ch
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The loop body never writes state.position after its start, so the loop ends
                    // only if this reflected call moves it forward.
                    var method = ReflectionSupport.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionSupport.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 10,
                            174 - View.getDefaultSize(0, 0),
                            (725 - Drawable.resolveOpacity(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val next = cipherPhase + 85
                cipherCounter = next % 128
            }
            // Needs decoded to hold at least four characters; with fewer, the String constructor
            // throws for the out-of-range offset or count.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * With all seeds at 0, the byte array has length 1 and last is 0, so the loop stores 122 -
         * seedB*2 and returns on its first pass without reading data.
         */
        private fun decodeMethodName(seedA: Int, seedB: Short, seedC: Short, out: Array<Any?>) {
            val data = nameBytes
            var position = 3 - seedA * 2
            var value = 122 - seedB * 2
            val scaled = seedC * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (data == null) {
                value = position + -value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                value += -data!![position]
            }
        }
    }
}
