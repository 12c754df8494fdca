/*
 * Holds a reader error and, when invoked with a LogElement, logs one message made of a decoded
 * label followed by the error's string form. decodeKeyed builds the label in two passes over a
 * char array. The first pass turns each char into a long through a reflectively found static
 * method that also receives a shared state object, then masks the long with keyLong XORed with a
 * fixed constant. The second pass narrows each long to a char. Reflected methods are cached in
 * ReflectionCache.methods by integer key, and the companion's cursor fields are shared by all
 * instances.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.gardazo.xpos.QPOSService
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import runtime.KeyedDecoderState
import support.ReflectionCache

/**
 * Only the error is kept; its toString output is appended after the decoded label.
 */
internal class QposCallbackCipherOutputPerfMetric(
    private val error: QPOSService.Error
) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // stateB is private and never assigned in this class, so counter is 24, errorState becomes
        // 24, and the parity check after logging sees an even value.
        val counter = stateB + 23
        errorState = counter % 128

        logError(element)

        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        errorState = (stateB + 75) % 128

    }

    private fun logError(element: LogElement) {
        val e = error
        // The label is decoded again on each call and joined with the error through a fresh
        // StringBuilder, and the result goes into a single log call.
        val builder = StringBuilder()
        val seed = MotionEvent.axisFromString("") + 60624
        val encoded: CharArray = CharArray(0)
        val out: Array<Any?> = arrayOfNulls(1)
        decodeKeyed(seed, encoded, out)
        val obj: Any? = out[0]
        element.log(builder.append((obj as String).intern()).append(e).toString())
        errorState = (stateB + 5) % 128
    }

    companion object {
        /**
         * keyLong, XORed with a fixed constant, forms the mask that decodeKeyed applies to every
         * computed value.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keyBase = 59
        private var cursorA = 0
        private var cursorB = 1
        private var errorState = 0
        private var stateB = 1
        private var keyLong = 6212790996729873322L

        // Decodes an obfuscated string and stores it in out[0]
        private fun decodeKeyed(seed: Int, cs: CharArray, out: Array<Any?>) {
            // state holds the seed and the index, and both reflected helpers receive it, so it
            // links the per-char conversion to the loop position.
            val state = KeyedDecoderState()
            state.seed = seed
            val length: Int = cs.size
            val values = LongArray(length)
            state.index = 0
            cursorB = (cursorA + 71) % 128
            while (state.index < cs.size) {

                val index = state.index
                val c = cs[index]
                val longValue: Long
                try {
                    val args: Array<Any?> = arrayOf(c.code, state, state)
                    // The Method is cached by key, so the class load and name lookup below happen
                    // only on a cache miss.
                    var method: Any? = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val classIndex = 4 - TextUtils.indexOf("", "", 0)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val targetClass = ReflectionCache.loadClass(
                            classIndex, 1440 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (1 - elapsedRealtimeNanos.compareTo(0L)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b

                        val nameHolder: Array<Any?> = arrayOfNulls(1)
                        // With count 0, offset 0 and seed 0, decodeLiteral produces a one-byte
                        // name without reading keyBytes.
                        decodeLiteral(b.toShort(), b1.toInt(), b1, nameHolder)
                        method = targetClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    longValue =
                        (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // XOR with the combined mask is its own inverse, so applying the same mask again
                // restores the value returned by the reflected method.
                values[index] = longValue xor (keyLong xor 0x59298fe33e296edfL)

                // state.index is not advanced in this body; this reflected call on state is the
                // only step here that can end the loop.
                try {
                    val args: Array<Any?> = arrayOf(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val targetClass = ReflectionCache.loadClass(
                            classIndex, 1601 - elapsedRealtimeNanos.compareTo(0L),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b

                        val nameHolder: Array<Any?> = arrayOfNulls(1)
                        // Seed 1 gives a different single-byte name than the conversion lookup
                        // uses, so this resolves a second method.
                        decodeLiteral(b.toShort(), b1.toInt(), (b1 + 1).toByte(), nameHolder)
                        method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)

                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Pass two restarts state.index at 0 and again depends on the same reflected call to
            // step through the values.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < cs.size) {

                // toInt keeps the low 32 bits and toChar the low 16, so only the lowest 16 bits of
                // each masked long reach the output.
                decoded[state.index] = values[state.index].toInt().toChar()

                try {
                    val args: Array<Any?> = arrayOf(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        // Although these arguments are computed from different platform calls, the
                        // result is stored under the same cache key as in the first pass, so once
                        // either pass fills that key this block is skipped.
                        val targetClass = ReflectionCache.loadClass(
                            android.os.Process.getGidForName("") + 5,
                            1600 - KeyEvent.getDeadChar(0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val nameHolder: Array<Any?> = arrayOfNulls(1)
                        decodeLiteral(b.toShort(), b1.toInt(), (b1 + 1).toByte(), nameHolder)
                        method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)

            cursorA = (cursorB + 45) % 128

        }

        // Builds a method name from keyBytes and stores it in out[0]
        private fun decodeLiteral(count: Short, offset: Int, seed: Byte, out: Array<Any?>) {
            // The buffer holds count * 3 + 1 bytes, acc starts at 2 * seed + 100, and each later
            // byte adds the next keyBytes entry, starting at keyBytes[offset * 4 + 4]; for
            // example, count 0 yields one byte and no table read.
            val last = count * 3
            var acc = seed * 2 + 100
            var pos = offset * 4 + 4
            val bs: ByteArray? = keyBytes
            val bytes = ByteArray(last + 1)
            // k starts at -1 and is incremented before each write, so the first byte lands at
            // index 0.
            var k = -1

            if (bs == null) {
                acc += last
                pos++
            }


            while (true) {
                k++
                bytes[k] = acc.toByte()

                // The loop stops once index last is written, before another keyBytes entry would
                // be added.
                if (k == last) break

                acc += bs!![pos].toInt()
                pos++
            }

            // ISO-8859-1 turns each byte into one char, so the name's length equals the buffer
            // length.
            out[0] = String(bytes, Charsets.ISO_8859_1)

        }
    }
}
