/*
 * Provides a function object that, given a LogElement, decodes a message and passes it to
 * logSensitive along with the card data it holds. logResult obtains the text from decode. decode
 * expands the encoded chars with a key derived from streamKey, treats the first four chars as a
 * prefix, and replaces each later char with the result of a helper, loaded by reflection and
 * cached, that uses the char, its offset and streamKey. methodName builds the helper names. The
 * flowA/flowB and stepA/stepB counters are shared by all instances and kept modulo 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import runtime.CharStreamState
import support.ReflectionRegistry
import java.lang.reflect.Method

internal class PaymentMethodManagerEmvLog(private val cardData: GardazoEmvResultData) : getGCoreServiceId(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val i = 2 % 2
        // The shared counters move modulo 128; starting from flowB 1, step 62 sets flowA to 62.
        val step = flowB + 61
        flowA = step % 128
        val parity = step % 2
        // A null argument, or one that is not a LogElement, fails the cast before any logging
        // happens.
        logResult(p1 as LogElement)
        val terminated = Unit
        val next = flowB + 93
        flowA = next % 128
        val nextParity = next % 2
        return terminated
    }

    private fun logResult(element: LogElement) {
        val i = 2 % 2
        val step = flowA + 99
        flowB = step % 128
        val parity = step % 2
        // The count passed to decode is the sign of this timeout: -1, 0 or 1.
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val sign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(sign, encoded, out)
        // The decoded text is interned and logged through logSensitive together with cardData, not
        // through plain logging.
        element.logSensitive((out[0] as String).intern(), cardData)
        val next = flowA + 35
        flowB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed: Int
        private var stepA: Int
        private var stepB: Int
        private var flowA: Int
        private var flowB: Int
        /**
         * This key is set once in init. decode XORs it with a fixed constant before expanding, but
         * passes it unchanged to the per-char helper.
         */
        private var streamKey: Long

        init {
            nameSeed = 225
            stepA = 0
            stepB = 1
            flowA = 0
            flowB = 1
            streamKey = 3976963966193303710L
        }

        // Decodes a char stream in place from index 4 on; the helper methods are resolved
        // reflectively once and cached.
        private fun decode(count: Int, encoded: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            val state = CharStreamState()
            // The first four expanded chars form a prefix that is used to mix every later char and
            // is left out of the result.
            val chars = CharStreamState.expand(streamKey xor 0x6b41b274e570c68dL, encoded, count)
            state.index = 4
            val step = stepA + 5
            stepB = step % 128
            val parity = step % 2
            while (state.index < chars.size) {
                val loopStep = stepB + 47
                stepA = loopStep % 128
                val loopParity = loopStep % 2
                // offset is the zero-based output position; for example, index 4 gives offset 0
                // and index 9 gives offset 5.
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with a prefix char picked by index % 4; for example, index 6
                // pairs with chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = streamKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method: Any? = ReflectionRegistry.methodCache.get(-1235113930)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val first = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3
                        val second = Color.blue(0) + 1435
                        val nanosAgain = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionRegistry.loadClass(
                            first,
                            second,
                            ((if (nanosAgain < 0L) -1 else if (nanosAgain == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        methodName(b, b1.toShort(), b1, name)
                        method = type.getMethod(
                            name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing in place is safe because only indices 4 and above are rewritten, so the
                // prefix chars read for mixing never change.
                chars[position] = decoded
                // Nothing else in this loop changes state.index, so the loop advances only through
                // this helper, which receives state.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache.get(234402381)
                    if (method == null) {
                        val first = 9 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionRegistry.loadClass(
                            first,
                            174 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (725 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output skips the four prefix chars, so expand must return at least four.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from running byte offsets.
        private fun methodName(length: Byte, offset: Short, seed: Byte, out: Array<Any?>) {
            var value = seed * 3 + 122
            val scaled = length * 4
            var cursor = offset * 2 + 4
            val source = nameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                var next = cursor
                next++
                index = 0
                value = cursor + last
                cursor = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The byte at index last is written before this exit, which gives 1 - 4 * length
                // bytes in total.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[cursor]
                cursor++
                index = next
                value += delta
            }
        }
    }
}
