/*
 * Logs a message to the reader's log context each time it is invoked with a card-read result.
 * invoke hands the result to logCardResult, which chooses one of two decryptString calls by the
 * parity of a counter, gets the decoded text back through a one-element array and logs it
 * interned. decryptString turns an encoded char array into text: on first use it looks up two
 * helper methods through ReflectionCache and caches them by integer id, then calls them once per
 * character. decodeName supplies the name of one of those helpers from byteTable. The counters and
 * keys live in the companion object, so every instance shares them.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.KeyStreamState
import support.ReflectionCache

/**
 * Works as a plain function value over ReadCardResult; its only state is the reader whose
 * logContext gets the message.
 */
internal class MposReaderCardLogger(private val reader: MposReader) : (ReadCardResult) -> Unit {

    override fun invoke(result: ReadCardResult) {
        val ignored = 2 % 2
        // With invokeCounter at 0, next is 75, so invokeState becomes 75 and parity is 1.
        val next = invokeCounter + 75
        invokeState = next % 128
        val parity = next % 2
        logCardResult(result)
        val after = invokeCounter + 67
        invokeState = after % 128
        if (after % 2 == 0) {
            val crash = 53 / 0
        }
    }

    private fun logCardResult(result: ReadCardResult) {
        val ignored = 2 % 2
        // With invokeCounter at 0, next is 5 and parity is 1, so the else branch runs.
        val next = invokeCounter + 5
        invokeState = next % 128
        val parity = next % 2
        // The log context is read from the reader on every call, not cached here.
        val logContext: LogElement = reader.logContext
        val decoded: Any?
        if (parity == 0) {
            val shift = Color.green(1)
            val encoded = charArrayOf()
            // decryptString returns nothing and writes its text into slot 0 of this array.
            val out = arrayOfNulls<Any>(1)
            decryptString(shift, encoded, out)
            decoded = out[0]
        } else {
            val shift = 1 - Color.green(0)
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(shift, encoded, out)
            decoded = out[0]
        }
        // The cast holds because decryptString writes a String to out[0] unless it throws; intern
        // returns the pooled instance of that text.
        logContext.log((decoded as String).intern())
    }

    companion object {
        private val byteTable = byteArrayOf()
        private const val TABLE_SEED = 254
        private var branchCounter = 0
        private var branchState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        /**
         * Used in two places: XORed with a constant before prepare, and passed unchanged as the
         * third argument to the per-character helper.
         */
        private var longKey = 305587976975725282L

        // Decodes an obfuscated string; the key stream steps are resolved reflectively and cached by id.
        private fun decryptString(shift: Int, encoded: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            val state = KeyStreamState()
            // The working array starts with four header chars; the loop decodes from index 4 on,
            // and each later char is mixed with one header char.
            val chars = KeyStreamState.prepare(longKey xor 0x6b41b274e570c68dL, encoded, shift)
            state.index = 4
            while (state.index < chars.size) {
                val next = branchCounter + 3
                branchState = next % 128
                val parity = next % 2
                // offset is the position relative to the first payload char, so index 4 gives
                // offset 0.
                state.offset = state.index - 4
                val position = state.index
                // For example, at index 6 the char is XORed with header char 2, because 6 % 4 is
                // 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val keyValue = longKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, offset, keyValue)
                    // Resolution happens only once for this id; every later character and every
                    // later call reuses the cached Method.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getLongPressTimeout() shr 16) + 4
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(classIndex,
                                1436 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()) as Class<*>
                        val nameStart: Byte = 0
                        val nameCount = nameStart
                        val name = arrayOfNulls<Any>(1)
                        // Count 0 makes last 0, so decodeName writes one byte and returns before
                        // it reads byteTable.
                        decodeName(nameStart, nameCount, (nameCount - 1).toByte().toInt(), name)
                        // The helper must be a public method with three primitive long parameters;
                        // it is invoked with a null receiver, so it is static.
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the helper, so the cause is rethrown
                    // when present to surface the helper's own exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The decoded char replaces the encoded one in place; the header chars read
                // through index % 4 are never overwritten.
                chars[position] = decodedChar
                try {
                    // The loop body never increments state.index itself, so this helper has to
                    // advance it or the loop never ends.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(9 - Drawable.resolveOpacity(0, 0),
                                173 - TextUtils.lastIndexOf("", '0'),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 725).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The four header chars are dropped; prepare has to return at least four chars, or the
            // count is negative and the String constructor throws.
            val text = String(chars, 4, chars.size - 4)
            val end = branchCounter + 43
            branchState = end % 128
            val endParity = end % 2
            out[0] = text
        }

        // Builds a reflective method name from the byte table.
        private fun decodeName(start: Byte, count: Byte, offset: Int, out: Array<Any?>) {
            // The name has count * 3 + 1 bytes, from index 0 through last.
            val last = count * 3
            val table = byteTable
            // The first byte is start * 3 + 122, and each later byte adds the next byteTable entry
            // to the one before it.
            var value = start * 3 + 122
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var current: Int
            if (table == null) {
                value = last + position
                current = 0
            } else {
                current = 0
            }
            while (true) {
                // position goes up before each write, so with offset -1 the first table read is at
                // index 4.
                position++
                bytes[current] = value.toByte()
                if (current == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so a
                    // value that wrapped in toByte still gives one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                current++
                value += table[position]
            }
        }
    }
}
