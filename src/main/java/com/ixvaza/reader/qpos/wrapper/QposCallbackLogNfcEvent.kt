/*
 * Logs an NFC event to a LogElement. invoke calls logEvent, which gets a message string from
 * decode, logs its interned form, and attaches a QposCallbackLogNfcResult child built from the
 * same result. decode rebuilds characters one at a time through a method found by reflection and
 * cached in ReflectionCache.methodCache, and buildString supplies that method's name. The
 * companion counters are shared by every instance and are updated without synchronization.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.os.Process
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import java.lang.reflect.Method
import support.ReflectionCache
import o.XorDecodeState

/**
 * The NFC result is held only so it can be passed to the child logger, and the class can be used
 * wherever a (LogElement) -> Unit lambda is expected.
 */
internal class QposCallbackLogNfcEvent(private val result: GardazoNfcResult) :
    Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        // stateCounter is only read in this file, so step is 1 + 13 = 14, flowCounter becomes 14,
        // and the even parity check after logging does not throw.
        val step = stateCounter + 13
        flowCounter = step % 128
        logEvent(logElement)
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logEvent(logElement: LogElement) {
        // The length is computed from a platform call rather than written as a constant, and
        // decode receives it unchanged.
        val length = MotionEvent.axisFromString("") + 1
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(length, encoded, decoded)
        // The cast relies on decode having filled out[0], which it does as its last step, so any
        // exception inside decode means nothing is logged.
        logElement.log((decoded[0] as String).intern())
        // The child gets this.result, so the nested logger reports the same NFC result beneath the
        // event message.
        logElement.withLowerChild(QposCallbackLogNfcResult(this.result))
        flowCounter = (stateCounter + 111) % 128
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private const val scopes = 172
        private var decodeCounter = 0
        private var decodeStep = 1
        private var flowCounter = 0
        private var stateCounter = 1
        private const val serialVersionUID: Long = -2970923241907149435L

        // Decoder methods are looked up at runtime and cached by id.
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Characters are unpacked from encoded using serialVersionUID xored with a constant,
            // and the first four unpacked chars act as the mixing key for every later position.
            val state = XorDecodeState()
            val chars: CharArray = XorDecodeState.unpack(serialVersionUID xor 0x6b41b274e570c68dL, encoded, length)
            // Starting at 4 leaves chars[0..3] untouched, so they stay valid as the key; for
            // example, index 9 mixes with chars[9 % 4] = chars[1].
            state.index = 4
            while (state.index < chars.size) {
                decodeStep = (decodeCounter + 59) % 128
                // offset counts from 0 at the first character that is actually decoded.
                state.offset = state.index - 4
                val index = state.index
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = serialVersionUID
                val decodedChar: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The lookup runs only while the cache has nothing under this id; after the
                    // first store, later characters and calls reuse the cached Method.
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            (ViewConfiguration.getTapTimeout() shr 16) + 1435,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the decoder's own exception.
                    throw e.cause ?: e
                }
                // Writing in place is harmless because later iterations read only their own slot
                // and chars[0..3].
                chars[index] = decodedChar
                try {
                    // Nothing in the loop body increments state.index, so the loop advances only
                    // through this call's effect on the shared state.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            10 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            174 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four-character key prefix is dropped, so an unpacked array of exactly four chars
            // yields an empty string.
            val s = String(chars, 4, chars.size - 4)
            val step = decodeStep + 107
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = s
        }

        /**
         * Builds a Latin-1 string of 1 - lengthSeed * 4 bytes. With the all-zero seeds used by
         * decode, the length is 1, so the single byte 122 is written and the method returns
         * without reading encodedBytes.
         */
        private fun buildString(indexSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>) {
            val length = 1 - lengthSeed * 4
            val bytes = encodedBytes
            var value = 122 - valueSeed * 4
            var index = 4 - indexSeed * 3
            val nameBytes = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value += index++
            }
            while (true) {
                nameBytes[position] = value.toByte()
                // The end check comes after the write, so a length of 1 stops before any read;
                // longer lengths add bytes[4], bytes[5] and so on to the running value.
                if (++position == length) {
                    out[0] = String(nameBytes, Charsets.ISO_8859_1)
                    return
                }
                val next = bytes[index]
                index++
                value += next
            }
        }
    }
}
