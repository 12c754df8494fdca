/*
 * Logging callback that, when invoked with a LogElement, logs a prefix built at run time followed
 * directly by the stored milliSeconds text. The companion builds the prefix with a two-pass loop
 * over a char array. Each character goes through decodeChar and then advance, which share one
 * DecodeState. Both helpers find their methods by reflection on first use and keep them in
 * ReflectionCache.methods under fixed keys.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectionCache
import kotlin.jvm.internal.Intrinsics
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * GetCertificateNotAfter passes an instance of this to LogElement.withLowerChild.
 */
internal class CertificateNotAfterTranslationAppearAnimator(private val milliSeconds: String) :
    Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        Intrinsics.checkNotNullParameter(logElement, "")
        // Color.argb(0, 0, 0, 0) is 0, so the key passed in is 31319; intern() hands back the
        // pooled instance on every call.
        val prefix = decode(Color.argb(0, 0, 0, 0) + 31319, charArrayOf()).intern()
        logElement.log("$prefix$milliSeconds")
    }

    companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * Each decoded value is XORed with this constant combined with a second one.
         */
        private const val STRING_KEY = -8064838624198206338L

        // Decodes an obfuscated string; the per-character work is done by reflectively loaded helpers.
        private fun decode(key: Int, encoded: CharArray): String {
            // Only advance moves state.index, so both loops depend on it to end.
            val state = DecodeState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // The slot is fixed before decodeChar runs, since that call is given the shared
                // state.
                val position = state.index
                val c = encoded[state.index]
                val value = decodeChar(c, state)
                values[position] = value xor (STRING_KEY xor 0x59298fe33e296edfL)
                advance(state)
            }
            val chars = CharArray(length)
            // Resets the index so the second pass starts from the first slot again.
            state.index = 0
            while (state.index < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        private fun decodeChar(c: Char, state: DecodeState): Long {
            try {
                // Null only before the first successful lookup; after that the cached Method is
                // reused.
                var method = ReflectionCache.methods[-524510709]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // Each argument comes from a platform result mapped to a sign, e.g. a positive
                    // max volume gives 1440 - 1 = 1439.
                    val owner = ReflectionCache.loadClass(
                        TextUtils.lastIndexOf("", '0', 0) + 5,
                        1440 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                    ) as Class<*>
                    val first = NAME_TABLE[3]
                    val name = decodeName((first + 1).toByte().toInt(), first, first.toShort())
                    // Static method taking (int, Object, Object); invoke below passes null as the
                    // receiver.
                    method = owner.getMethod(name, Integer.TYPE, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-524510709] = method
                }
                return (method as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // Reflection wraps what the target throws, so the cause is rethrown to surface the
                // helper's own exception.
                throw e.cause ?: e
            }
        }

        // Moves the decode state on to the next character.
        private fun advance(state: DecodeState) {
            try {
                var method = ReflectionCache.methods[-1484494165]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        Color.green(0) + 4,
                        1600 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                    ) as Class<*>
                    val first = NAME_TABLE[3]
                    // Unlike decodeChar, the offset here is the table byte itself rather than one
                    // more.
                    val name = decodeName(first.toInt(), first, first.toShort())
                    method = owner.getMethod(name, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1484494165] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds length * 2 + 1 bytes: the first is 102 - offset * 2 and each later byte adds the
         * next NAME_TABLE entry to a running sum, read from index 3 - start * 3 onward.
         */
        private fun decodeName(offset: Int, length: Byte, start: Short): String {
            val last = length * 2
            var value = 102 - offset * 2
            var position = 3 - start * 3
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                position++
                bytes[i] = value.toByte()
                // Returns right after the byte at index last is written, so the array is filled
                // exactly.
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = NAME_TABLE[position]
                i++
                value = next + value
            }
        }
    }
}
