/*
 * Exposes a singleton (LogElement) -> Unit that logs one key/value pair. logEntry calls decode
 * twice and passes both interned results to element.log. decode has KeyedDecodeState.prepare build
 * a char buffer from the shared decodeKey XORed with a constant, then rebuilds each char from
 * position 4 on through a reflectively found method that takes the mixed char, its offset and the
 * key. The first four chars act as a header that is mixed into every later char and left out of
 * the result.
 */
package com.ixvaza.reader.qpos.wrapper

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.KeyedDecodeState
import support.MethodLookup

/**
 * The private constructor leaves INSTANCE as the only instance, used wherever a one-argument
 * LogElement function is expected.
 */
internal class QposServiceAdapterKeyedLogAction private constructor() : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        val unused = 2 % 2
        // After the class init, invokeCounter is 120, so the first call gets step 245 and
        // invokeToggle 117.
        val step = invokeCounter + 125
        invokeToggle = step % 128
        val parity = step % 2
        logEntry(element)
        val nextStep = invokeToggle + 79
        invokeCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Key mixed into every decoded string.
         */
        private var decodeKey = 0L

        /**
         * Encoded bytes of the reflective method names.
         */
        private val methodNameBytes = byteArrayOf()

        private val reserved = 214

        // Step counters updated on every decode and invoke call.
        private var decoderCounter = 0
        /**
         * Each write stores a sum modulo 128, so these fields stay in 0..127 and are shared by
         * every call on INSTANCE.
         */
        private var decoderToggle = 1
        private var invokeCounter = 0
        private var invokeToggle = 1

        /**
         * Declared before INSTANCE, so decodeKey is set before any invoke can reach decode.
         */
        init {
            initDecoderState()
        }

        /**
         * Singleton instance.
         */
        @JvmField
        val INSTANCE = QposServiceAdapterKeyedLogAction()

        /**
         * From the starting invokeToggle of 1, this sets invokeCounter to 120 before the first
         * call.
         */
        init {
            val step = invokeToggle + 119
            invokeCounter = step % 128
            val parity = step % 2
        }

        // Decodes a string with the long key; the first four chars are a header and the result is written to out[0].
        private fun decode(shift: Int, chars: CharArray?, out: Array<Any?>) {
            val unused = 2 % 2
            val state = KeyedDecodeState()
            // prepare receives the key XORed with a fixed constant, the encoded chars and the
            // shift; the array it returns is decoded in place below.
            val decoded = KeyedDecodeState.prepare(decodeKey xor 0x6b41b274e570c68dL, chars, shift)
            // Positions 0 to 3 hold the header, so decoding starts at 4; each char is first XORed
            // with header[position % 4], so position 9 mixes with header[1].
            state.position = 4
            val step = decoderCounter + 117
            decoderToggle = step % 128
            val parity = step % 2
            while (state.position < decoded.size) {
                val loopStep = decoderCounter + 101
                decoderToggle = loopStep % 128
                val loopParity = loopStep % 2
                // The offset counts from the first payload char, so position 4 gives offset 0.
                state.offset = state.position - 4
                val position = state.position
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val decodedChar = try {
                    var method = MethodLookup.methodCache.get(-1235113930)
                    if (method == null) {
                        val lookupClass = MethodLookup.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            TextUtils.lastIndexOf("", '0', 0) + 1436,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        method = lookupClass.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        MethodLookup.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char replaces the input char in place. Header chars 0 to 3 are never
                // rewritten, so later positions still mix with the original header.
                decoded[position] = decodedChar
                // The loop never increments state.position itself; this reflective call on state
                // must move it forward, or the loop does not end.
                try {
                    var method = MethodLookup.methodCache.get(234402381)
                    if (method == null) {
                        method = (MethodLookup.loadClass(
                            View.MeasureSpec.getSize(0) + 9,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 174,
                            (725 - KeyEvent.keyCodeFromString("")).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodLookup.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Leaves out the four header chars, so a buffer of n chars gives a string of n - 4.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        @JvmStatic
        internal fun initDecoderState() {
            decodeKey = 7763275860178578680L
        }

        /**
         * Decodes a key and a value and writes them to the log element.
         */
        private fun logEntry(element: LogElement) {
            val unused = 2 % 2
            val step = invokeToggle + 37
            invokeCounter = step % 128
            val parity = step % 2
            val keyShift = TextUtils.getTrimmedLength("") + 1
            val keyChars = charArrayOf()
            val keyOut = arrayOfNulls<Any>(1)
            decode(keyShift, keyChars, keyOut)
            val key = (keyOut[0] as String).intern()
            // Thread priorities run from -20 to 19, so the sum is 0 to 39; shifting right by 6
            // gives 0, which leaves valueShift at 1.
            val valueShift = 1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val valueChars = charArrayOf()
            val valueOut = arrayOfNulls<Any>(1)
            decode(valueShift, valueChars, valueOut)
            element.log(key, (valueOut[0] as String).intern())
            val nextStep = invokeCounter + 55
            invokeToggle = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from methodNameBytes; the result is written to out[0].
        private fun decodeMethodName(first: Short, second: Short, third: Int, out: Array<Any?>) {
            // The name has 1 - second * 2 bytes and starts from first * 4 + 122. Each later byte
            // adds the next source byte, read from index 4 - third * 3; for a second of -1 the
            // name has three bytes and last is 2.
            val count = second * 2
            val source = methodNameBytes
            var value = first * 4 + 122
            var index = 3 - third * 3
            val built = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                value = last + value
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                built[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(built, Charsets.ISO_8859_1)
                    return
                }
                value += source[index]
                position = next
            }
        }
    }
}
