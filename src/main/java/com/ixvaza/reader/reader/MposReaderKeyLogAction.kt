/*
 * Logs one message to a LogElement. The shared instance's invoke hands the element to logMessage,
 * which has decodeMessage rebuild the text from a char array keyed by charKey and then passes the
 * interned string to element.log. decodeMessage calls two static helpers found by reflection. Each
 * lookup runs once, then the Method stays in ReflectionCache.methodCache under a fixed integer
 * key, and decodeMethodName supplies its name on that first lookup. The companion init must run
 * initKeys before any decode, since decodeMessage reads charKey. callCounter and callCounterNext
 * are shared across calls and stay in 0..127 because every update is reduced by % 128.
 */
package com.ixvaza.reader.reader

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CharDecodeState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Single-argument function object used as the logging callback; callers share the one held in
 * INSTANCE.
 */
internal class MposReaderKeyLogAction : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(p: LogElement): Unit {
        val entry = callCounter + 83
        callCounterNext = entry % 128
        val parity = entry % 2
        // All output comes from logMessage; the value handed back to the caller is only Unit.
        logMessage(p)
        val result = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        val exit = callCounter + 77
        callCounterNext = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private const val METHOD_NAME_SEED = 216
        /**
         * Read by decodeMethodName only after its first byte is stored; with the count of 0 used
         * here, no entry of it is read.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        /**
         * Zero until initKeys sets it; decodeMessage mixes it into the preparation key and passes
         * it to every per-character helper call.
         */
        private var charKey = 0L
        private var decodeCounter = 0
        private var decodeCounterNext = 1
        private var callCounter = 0
        private var callCounterNext = 1

        @JvmField
        val INSTANCE: MposReaderKeyLogAction

        /**
         * initKeys runs before INSTANCE is created so the key is set before any invoke can reach
         * decodeMessage.
         */
        init {
            initKeys()
            INSTANCE = MposReaderKeyLogAction()
            val check = callCounter + 83
            callCounterNext = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
        }

        /** Unmasks an encoded character array, resolving the mixing helpers reflectively. */
        @JvmStatic
        private fun decodeMessage(
            length: Int,
            encoded: CharArray,
            out: Array<Any?>,
        ) {
            // state is passed to the second helper on every pass; its index drives the loop and
            // its offset tracks index minus 4.
            val state = CharDecodeState()
            // prepare receives charKey combined by XOR with a fixed constant; the first four
            // characters of the returned array serve as a repeating mask and are dropped from the
            // result.
            val chars = CharDecodeState.prepare(charKey xor 0x6b41b274e570c68dL, encoded, length)
            state.index = 4
            // This method sets state.index only once, to 4, so the loop ends only when the second
            // helper call moves it past chars.size.
            while (state.index < chars.size) {
                val step = decodeCounterNext + 19
                decodeCounter = step % 128
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with one of the first four, chosen by index % 4; for
                // index 6 that is chars[2], and the offset passed along is 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = charKey
                chars[position] = try {
                    // On the first pass the helper is looked up and cached under this key; later
                    // passes and later calls reuse the cached Method.
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val first = TextUtils.lastIndexOf("", '0', 0, 0) + 5
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            first,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1434,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown when present, otherwise the caught throwable itself.
                    throw e.cause ?: e
                }
                try {
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0') + 10
                        val minVolume = AudioTrack.getMinVolume()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            first,
                            174 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 724).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextStep = decodeCounter + 111
                decodeCounterNext = nextStep % 128
            }
            // Skips the four mask characters; for a prepared array of 10 characters the message is
            // the 6 after them.
            out[0] = String(chars, 4, chars.size - 4)
        }

        @JvmStatic
        private fun initKeys() {
            charKey = 8019257628372493044L
        }

        @JvmStatic
        private fun logMessage(element: LogElement) {
            val entry = callCounterNext + 103
            callCounter = entry % 128
            // length is the count handed to prepare along with the encoded chars.
            val length = Drawable.resolveOpacity(0, 0) + 1
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeMessage(length, encoded, out)
            // The decoded text is interned before logging, so equal messages share one String
            // instance.
            element.log((out[0] as String).intern())
            val exit = callCounterNext + 95
            callCounter = exit % 128
        }

        /** Builds a reflective method name from the packed name data. */
        @JvmStatic
        private fun decodeMethodName(count: Int, shift: Short, base: Short, out: Array<Any?>) {
            // With the arguments used here (0, 0, 0), position is 4, current is 122, the buffer
            // holds one byte and last is 0, so the loop stores 122 and returns at once without
            // reading methodNameData.
            var position = 4 - shift * 2
            var current = 122 - base * 2
            val data = methodNameData
            val scaled = count * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written: Int
            if (data == null) {
                var next = position
                next++
                written = 0
                current = position + current
                position = next
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = current.toByte()
                if (written == last) {
                    // This String constructor takes each byte as the low 8 bits of a char whose
                    // high byte is 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                written++
                val delta = data!![position]
                position++
                current = delta + current
            }
        }
    }
}
