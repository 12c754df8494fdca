/*
 * Writes a single log line made of a decoded text prefix followed by the service's string form.
 * The decoder shifts each input character, runs it through a reflected two-int decoder method, and
 * advances a shared ByteBundle through a reflected step method. It can then rotate the result left
 * and reverse it. The reflected methods are looked up once and cached in
 * ReflectionSupport.methodCache by integer key. The step method sits under one key that both the
 * decode loop and the reverse loop share.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import java.lang.reflect.Method
import support.ByteBundle
import support.ReflectionSupport

/**
 * Serves as the child element that ConnectionListenerLog attaches, so its line appears beneath the
 * parent's text.
 */
internal class ConnectionListenerServiceLog(private val service: SmartPosService) : (LogElement) -> Unit {
    override fun invoke(logContainer: LogElement) {
        logValue(logContainer)
    }

    private fun logValue(loggingContainer: LogElement) {
        // Appending the service calls its toString, so the logged text depends on how
        // SmartPosService formats itself.
        loggingContainer.log(StringBuilder().append(decryptString(8 - TextUtils.indexOf("", '0'), 106 - Color.red(0), false, SystemClock.uptimeMillis().compareTo(0L) + 8, charArrayOf()).intern()).append(service).toString())
    }

    private companion object {

        // Decodes an obfuscated string constant, optionally rotating and reversing the result.
        private fun decryptString(length: Int, shift: Int, reverse: Boolean, rotation: Int, data: CharArray): String {
            val result = ByteBundle()
            // Declared var because a reversal replaces it with a new array.
            var obfuscated = CharArray(length)
            result.index = 0
            while (result.index < length) {
                result.current = data[result.index]
                // Adds the fixed shift to the input character code before decoding.
                obfuscated[result.index] = (shift + result.current.code).toChar()
                val position = result.index
                val shifted = obfuscated[position]
                val key = seedConstant
                val decoded = try {
                    // A cache miss loads the class and resolves a static method taking two
                    // primitive ints; it returns the decoded character.
                    var method = ReflectionSupport.methodCache[-697320721]
                    if (method == null) {
                        val sizeSeed = View.resolveSize(0, 0) + 4
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val decoderClass = ReflectionSupport.loadClass(
                            sizeSeed,
                            cpuTime.compareTo(0L) + 302,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            decodeString(-1, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the exception the decoder
                    // actually threw.
                    throw e.cause ?: e
                }
                obfuscated[position] = decoded
                // moves the bundle on to the next character
                try {
                    var method = ReflectionSupport.methodCache[-1901586004]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        // Collapses the maximum volume into -1, 0 or 1, like a sign function.
                        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                        val stepClass = ReflectionSupport.loadClass(
                            39 - KeyEvent.normalizeMetaState(0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 408,
                            (volumeSign - 1).toChar()
                        ) as Class<*>
                        // The method is cached under the same key as the reverse loop's step
                        // lookup, so whichever loop runs first resolves it for both.
                        method = stepClass.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, result, result)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                result.rotation = rotation
                val temp: CharArray = CharArray(length)
                obfuscated.copyInto(temp, 0, 0, length)
                // Performs a left rotation. The first rotation characters move to the end, and the
                // rest shift to the front. For example, "abcde" with rotation 2 becomes "cdeab".
                // The rotation must not exceed length, or copyInto throws.
                temp.copyInto(obfuscated, length - result.rotation, 0, result.rotation)
                temp.copyInto(obfuscated, 0, result.rotation, length)
            }
            if (reverse) {
                val rotate: CharArray = CharArray(length)
                result.index = 0
                while (result.index < length) {
                    // Fills the new array back to front, so "abc" becomes "cba"; termination again
                    // depends on the step call advancing result.index.
                    rotate[result.index] = obfuscated[length - result.index - 1]
                    try {
                        var method = ReflectionSupport.methodCache[-1901586004]
                        if (method == null) {
                            val stepClass = ReflectionSupport.loadClass(
                                38 - ExpandableListView.getPackedPositionChild(0L),
                                408 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            method = stepClass.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache[-1901586004] = method
                        }
                        (method as Method).invoke(null, result, result)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Swaps in the reversed array, so the rotated order is kept only if reverse is
                // false.
                obfuscated = rotate
            }
            return String(obfuscated)
        }

        // Builds a reflective method name from the encoded bytes.
        private fun decodeString(start: Short, count: Int, seed: Int): String {
            // The seed lowers the starting byte value. The two calls above pass seed 1 and seed 0,
            // so they yield different single-character method names.
            var cursor: Int = 73 - seed
            var index: Int = start + 4
            val targetArray: ByteArray = encodedBytes
            // Output size is 1 - count * 3, so count must be zero or negative. For example, count
            // -1 gives 4 bytes, and count 0 gives 1 byte without reading encodedBytes.
            val size = 1 - count * 3
            val decodedChars = ByteArray(size)
            var decodedIndex = 0
            while (true) {
                val next = decodedIndex + 1
                // The index is bumped before each write, so the first subtracted entry is
                // encodedBytes[start + 5], not start + 4.
                ++index
                decodedChars[decodedIndex] = cursor.toByte()
                if (next == size) {
                    break
                }
                val step = targetArray[index]
                decodedIndex = next
                cursor -= step
            }
            // Masks each byte to 0..255, mapping it to a Latin-1 character instead of
            // sign-extending.
            return String(CharArray(decodedChars.size) { decodedChars[it].toInt().and(0xFF).toChar() })
        }

        private val baseSeed: Int = 97

        /**
         * Passed as the second argument to every decoder call, so every character is decoded with
         * the same key.
         */
        private val seedConstant: Int = 1640644288

        private val encodedBytes: ByteArray = byteArrayOf()
    }
}
