/*
 * Merges a batch of logs into one entry and forwards it to the wrapped logger, so the batch
 * reaches it in a single call. sendLogs builds the combined text. decryptText produces the
 * separator string by rebuilding characters through methods it looks up reflectively. Those
 * methods are cached in ReflectionRegistry.methodCache under fixed integer ids, so each lookup
 * runs only on first use. methodName builds the method name used for one of those lookups.
 */
package com.ixvaza.cps.logger.context

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.Log
import com.ixvaza.cps.logger.Logger
import java.lang.reflect.Method
import support.ReflectionRegistry
import o.StringCipherState

internal class LogSenderWithoutMessageLengthLimit(logger: Logger) : LogSender(logger) {

    /**
     * Every log's message is preceded by the decoded separator, including the first one, so the
     * combined text begins with it.
     */
    override fun sendLogs(logs: List<Log>) {
        var message = ""
        for (log in logs) {
            message = StringBuilder().append(message)
                    .append(decryptText(Color.rgb(0, 0, 0) + 16777217, charArrayOf()).intern())
                    .append(log.message)
                    .toString()
        }
        // An empty logs list leaves message empty, so nothing is sent and logs.first() is never
        // reached.
        val format = if (message.length > 0) message else null
        if (format != null) {
            // The combined entry takes its level and title from the first log only.
            logger.log(logs.first().level, logs.first().title, format)
        }
    }

    companion object {
        private val emptyBytes: ByteArray = byteArrayOf()
        private const val key: Long = -6775547030346158696L

        // Decodes an embedded string; every character goes through reflectively resolved helpers.
        private fun decryptText(offset: Int, encrypted: CharArray): String {
            val state = StringCipherState()
            // Derives the working key by XOR and expands the input into a char array whose first
            // four chars are a prefix used for decoding.
            val chars = StringCipherState.expand(key xor 0x6b41b274e570c68dL, encrypted, offset)
            // Decoding starts after the four-char prefix; position counts from zero at the first
            // real character.
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val startPos = state.index
                // Each character is XORed with one of the four prefix chars, chosen cyclically by
                // index % 4.
                val text = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val counterA = state.position.toLong()
                try {
                    // The decoder is resolved once and then read from the shared cache under this
                    // id.
                    var decode = ReflectionRegistry.methodCache.get(-1235113930)
                    if (decode == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val decoderClass = ReflectionRegistry.loadClass(
                                5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.argb(0, 0, 0, 0) + 1435,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()) as Class<*>
                        val nameSeed = (emptyBytes[3] + 1).toByte()
                        decode = decoderClass.getMethod(
                                methodName(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                                Long::class.java, Long::class.java, Long::class.java)
                        ReflectionRegistry.methodCache.put(-1235113930, decode)
                    }
                    // The decoded char overwrites the encoded one in place, using the XORed value,
                    // the zero-based position and the key.
                    chars[startPos] = (decode as Method).invoke(null, text, counterA, key) as Char
                    // This call receives the state object, and nothing else in the loop changes
                    // state.index, so the loop depends on it to move forward.
                    var advance = ReflectionRegistry.methodCache.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionRegistry.loadClass(
                                9 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                173 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (725 - Color.red(0)).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // there is one.
                    throw e.cause ?: e
                }
            }
            // Drops the four-char prefix and returns only the decoded characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the embedded byte table.
        private fun methodName(length: Int, start: Int, seed: Int): String {
            var index = 4 - start * 2
            var value = 122 - seed * 3
            // The result has length * 2 + 1 bytes. The first byte is 122 - seed * 3, and each
            // later byte adds the next table entry to the previous value.
            val lastIndex = length * 2
            val bytes = ByteArray(lastIndex + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == lastIndex) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value += emptyBytes[index]
                index++
            }
        }
    }
}
