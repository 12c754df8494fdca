/*
 * Builds the display text of a record holding a file type, path and signature, with separator text
 * produced by decode. decode transforms the whole encodedChars table, copies a slice, and rewrites
 * each char through one of two methods chosen by a mask byte, feeding each output back in as the
 * previous char. It then rotates, optionally reverses and shifts the slice. Every per-char step
 * runs through invokeCached, which keeps reflective methods in ClassRegistry.methodCache under
 * integer keys. The names of those methods come from decodeName reading nameBytes.
 */
package com.ixvaza.reader.configuration.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration

import java.lang.reflect.Method

import runtime.ClassRegistry
import support.IndexHolder

data class ConfigFile(val type: FileType, val path: String, val signature: String) {

    /**
     * Appends decoded text, type, decoded text, path, decoded text and signature, then decoded
     * text again, in that order; intern makes equal decoded strings share one instance.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        return builder.append(decode(intArrayOf(), false, byteArrayOf()).intern())
                .append(type)
                .append(decode(intArrayOf(), false, byteArrayOf(0, 0, 0, 1, 1, 0, 1)).intern())
                .append(path)
                .append(decode(intArrayOf(), false, byteArrayOf()).intern())
                .append(signature)
                .append(decode(intArrayOf(), true, byteArrayOf(1)).intern())
                .toString()
    }

    companion object {
        /**
         * Every decode call transforms this whole table before it takes its slice.
         */
        private val encodedChars: CharArray = charArrayOf()

        /**
         * Deltas that decodeName subtracts one per byte, starting at offset*4+4.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        // Looks up a reflective method by key, caching it, and invokes it statically;
        // failures are rethrown as their cause when one exists.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                // The lookup lambda, including the platform calls inside it, runs only when the
                // key is absent from the cache.
                var method = ClassRegistry.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ClassRegistry.methodCache.put(key, method)
                }
                // The null receiver means the looked-up method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown by the invoked method as the cause, so
                // rethrowing the cause surfaces the original; throwables without a cause are
                // rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * A NaN fails both comparisons and yields -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Decodes a string from the encoded char table: slice, per-char unmasking,
        // rotation, optional reversal and a final shift.
        private fun decode(key: IntArray, reverse: Boolean, mask: ByteArray?): String {
            // The unmasking loop advances this holder's index through a reflective call, while the
            // later loops increment it directly.
            val counter = IndexHolder()
            // key must hold at least four ints, read as start, length, shift and rotation.
            val start = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]

            var chars = encodedChars
            val transformed = CharArray(chars.size)
            for (i in chars.indices) {
                val current = chars[i]
                transformed[i] = invokeCached(-647888390, arrayOf(current.code)) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassRegistry.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            1483 - AndroidCharacter.getMirror('0').code,
                            (1 - sign(maxVolume)).toChar()) as Class<*>)
                            .getMethod(decodeName(0, 0, 2), Int::class.javaPrimitiveType)
                } as Char
            }
            chars = transformed

            var result = CharArray(length)
            // Throws IndexOutOfBoundsException if start plus length exceeds the table size.
            System.arraycopy(chars, start, result, 0, length)

            // A null mask skips unmasking; otherwise mask must have at least length entries.
            if (mask != null) {
                val unmasked = CharArray(length)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    val current = result[counter.index]
                    if (mask[counter.index].toInt() == 1) {
                        unmasked[position] = invokeCached(-2099486902, arrayOf(current.code, previous.code)) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            (ClassRegistry.loadClass(
                                    25 - sign(maxVolume),
                                    1335 - Color.argb(0, 0, 0, 0),
                                    TextUtils.indexOf("", "", 0).toChar()) as Class<*>)
                                    .getMethod(decodeName(0, 0, 3), Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        unmasked[position] = invokeCached(-195520454, arrayOf(current.code, previous.code)) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            (ClassRegistry.loadClass(
                                    4 - TextUtils.getTrimmedLength(""),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 1473,
                                    (1 - sign(elapsedRealtimeNanos)).toChar()) as Class<*>)
                                    .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // The output char, not the input, becomes the previous char, so each result
                    // depends on every earlier one and the loop order cannot change.
                    previous = unmasked[counter.index]
                    // Advances the shared counter
                    invokeCached(470937585, arrayOf(counter, counter)) {
                        (ClassRegistry.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                ImageFormat.getBitsPerPixel(0) + 1490,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()) as Class<*>)
                                .getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    }
                }
                result = unmasked
            }

            // Left rotation: for length 5 and rotation 2, split is 3, so "abcde" becomes "cdeab";
            // a rotation above length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }

            // Reversal runs after rotation, so swapping these steps would give a different string.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = result[length - counter.index - 1]
                    counter.index = counter.index + 1
                }
                result = reversed
            }

            // Subtracts shift from every char code; with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    result[counter.index] = (result[counter.index].code - shift).toChar()
                    counter.index = counter.index + 1
                }
            }
            return String(result)
        }

        // Decodes a reflective method name from the name byte table
        private fun decodeName(offset: Short, lengthIndex: Short, base: Byte): String {
            // The first byte is 121 minus base, and each following byte subtracts the next delta,
            // wrapping into a byte by truncation.
            var value = 121 - base
            val last = lengthIndex * 3
            val source = nameBytes
            var sourceIndex = offset * 4 + 4
            // Produces lengthIndex*3+1 bytes; for example, lengthIndex 1 writes four bytes and
            // reads three deltas.
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val delta = source[sourceIndex]
                sourceIndex++
                value -= delta
            }
        }
    }
}
