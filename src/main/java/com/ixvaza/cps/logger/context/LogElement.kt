/*
 * Formats log lines and writes them into a LoggerMemoryBuffer at a fixed level and nesting depth.
 * Nested blocks get a fresh element on the same buffer, one level deeper and, for withLowerChild,
 * one level higher, so indentation follows nesting. The value-bearing and sensitive variants join
 * the message with text from decodeString. decodeString turns a character array into a string
 * using a key and a seed, through helper methods loaded via RuntimeClassLoader and cached by
 * integer id.
 */
package com.ixvaza.cps.logger.context

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import java.lang.reflect.Method
import o.RuntimeClassLoader
import o.StringCipherState

open class LogElement(
    val tag: String,
    protected val level: Int,
    protected val depth: Int,
    protected val buffer: LoggerMemoryBuffer,
    protected val maskSensitive: Boolean = true,
) {

    open fun log(message: String): LogElement {
        // Indentation is two spaces per depth level, so depth 3 gives six spaces, followed by a
        // decoded prefix. At depth 0 the message is written unchanged.
        val line = if (depth != 0) {
            "".padStart(depth shl 1, ' ') + decodeString(volumeSign(), charArrayOf()).intern() + message
        } else {
            message
        }
        buffer.log(level, tag, line)
        return this
    }

    open fun withChild(block: LogElement.() -> Unit): LogElement {
        // The child exists only for the block. This returns the parent so calls can be chained.
        LogElement(tag, level, depth + 1, buffer, maskSensitive).block()
        return this
    }

    open fun withLowerChild(block: LogElement.() -> Unit): LogElement {
        LogElement(tag, level + 1, depth + 1, buffer, maskSensitive).block()
        return this
    }

    /**
     * The value is appended through string concatenation, so a null value still produces a line.
     */
    open fun log(message: String, value: Any?): LogElement =
        log(message + decodeString(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() + value)

    /**
     * With masking on, the value never reaches the line. Only the seed, which differs for a null
     * and a non-null value, changes the decoded suffix. With masking off, this behaves like the
     * two-argument log.
     */
    open fun logSensitive(message: String, value: Any?): LogElement = if (maskSensitive) {
        val seed = if (value == null) volumeSign() else ViewConfiguration.getKeyRepeatTimeout() shr 16
        log(message + decodeString(seed, charArrayOf()).intern())
    } else {
        log(message + decodeString(-1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern() + value)
    }

    private companion object {
        private const val CIPHER_KEY = 1113420147682107123L
        private val methodNameData = byteArrayOf()

        // Sign of the minimum track volume, used as a decoding seed.
        private fun volumeSign(): Int {
            val minVolume = AudioTrack.getMinVolume()
            return if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
        }

        // Decodes an encoded string literal through reflectively resolved helpers.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = StringCipherState()
            // Characters 0 to 3 of the prepared array act as a rolling mask, and only the
            // characters from index 4 onward are decoded and returned.
            val chars = StringCipherState.prepare(CIPHER_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each character is XORed with the mask character at index % 4 before it is
                // passed, with its offset and the key, to the decode helper.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Both helpers are resolved once, then read from methodCache on later calls.
                    var decode = RuntimeClassLoader.methodCache[-1235113930]
                    if (decode == null) {
                        val owner = RuntimeClassLoader.loadClass(
                            4 - Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.getOffsetAfter("", 0) + 1435,
                            AndroidCharacter.getMirror('0') - 48,
                        ) as Class<*>
                        val marker: Byte = -1
                        val next = (marker + 1).toByte()
                        decode = owner.getMethod(
                            decodeMethodName(marker, next.toInt(), next.toInt()),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                        )
                        RuntimeClassLoader.methodCache[-1235113930] = decode
                    }
                    // The cast to Char relies on the helper returning a character.
                    chars[position] = (decode as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char

                    var advance = RuntimeClassLoader.methodCache[234402381]
                    if (advance == null) {
                        advance = (RuntimeClassLoader.loadClass(
                            8 - Process.getGidForName(""),
                            174 - ((Process.getThreadPriority(0) + 20) shr 6),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 725).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache[234402381] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // This unwraps the reflective wrapper so callers see the helper's own
                    // exception.
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively called decoding method.
        private fun decodeMethodName(start: Byte, step: Int, length: Int): String {
            // The call at 155 passes a length of 0, so last is 0 and the loop returns after
            // writing one byte, without reading methodNameData.
            var position = start + 4
            val last = length * 2
            var value = 122 - step * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0 to 255 and mapped directly to a char.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += methodNameData[position]
            }
        }
    }
}
