/*
 * Writes one log line: a prefix decoded at runtime, followed by the firmware file configuration's
 * string form. invoke hands off to logConfig. logConfig seeds decode with a key-event dead-char
 * value and reads the decoded text back through a one-slot array. decode walks the character
 * buffer from index 4 and gets each character from a reflected method that is cached in
 * ReflectionCache under a fixed integer id. It then moves the cipher state on through a second
 * reflected method. buildName builds the name for the first method lookup from nameBytes by
 * successive subtraction.
 */
package com.ixvaza.reader.magicpos.hardware

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.magicpos.configuration.MagicPosConfig
import java.lang.reflect.Method
import support.CharCipher
import support.ReflectionCache

internal class MagicPosHardwareReaderFirmwareConfigLogMessage(
    private val config: MagicPosConfig.FirmwareFileConfig
) : (LogElement) -> Unit {
    override operator fun invoke(element: com.ixvaza.cps.logger.context.LogElement) {
        this.logConfig(element)
    }

    private fun logConfig(element: com.ixvaza.cps.logger.context.LogElement) {
        val builder = StringBuilder()
        // The dead-char result becomes the seed that decode passes to CharCipher.prepare along
        // with the encoded characters.
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decode(deadChar, encoded, decoded)
        // intern() returns the canonical instance of the decoded prefix, and the configuration is
        // appended through its toString().
        element.log(builder.append((decoded[0] as String).intern()).append(config).toString())
    }

    companion object {
        private const val key: Long = -8076278961344824863L

        // Source bytes for building the name of the reflected decoding method.
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes an obfuscated string; the characters from index 4 on form the result.
        private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val cipher = CharCipher()
            // Positions 0 to 3 of the prepared buffer are never overwritten; each later character
            // is combined with one of them and they are dropped from the result.
            val chars = CharCipher.prepare(key xor 0x6b41b274e570c68dL, encoded, seed)
            cipher.position = 4
            while (cipher.position < chars.size) {
                // offset counts from zero at the first output character, so position 6 gives
                // offset 2.
                cipher.offset = cipher.position - 4
                val target = cipher.position
                // Each character is XORed with the leading character at position mod 4, so
                // position 7 pairs with index 3.
                val mixed = (chars[cipher.position].code xor chars[cipher.position % 4].code).toLong()
                val offset = cipher.offset.toLong()
                val currentKey = key
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentKey
                    args[1] = offset
                    args[0] = mixed
                    // On a cache hit, later iterations skip the class loading and name building
                    // below.
                    var method = ReflectionCache.cache.get(-1235113930)
                    if (method == null) {
                        val classArg = 4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(
                            classArg,
                            1436 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val zero = 0.toByte()
                        val sameZero = zero
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), sameZero, sameZero.toInt(), nameOut)
                        // The resolved method must be static, since it is invoked with a null
                        // receiver, and must take three long parameters that match the mixed,
                        // offset and key values in args.
                        method = type.getMethod(nameOut[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        ReflectionCache.cache.put(-1235113930, method)
                    }
                    // The reflected method's return value is unboxed as a Char and replaces the
                    // character at the current position.
                    chars[target] = (method as Method).invoke(null, *args) as Char

                    // Advances the cipher state to the next character.
                    val stateArgs = arrayOf<Any?>(cipher, cipher)
                    // The state-advancing method receives the same cipher instance twice and is
                    // cached under its own id.
                    var advance = ReflectionCache.cache.get(234402381)
                    if (advance == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        advance = (ReflectionCache.loadClass(
                            10 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            174 - (Process.myTid() shr 22),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, *stateArgs)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present; otherwise the caught throwable propagates
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a string byte by byte, each step subtracting the next source byte.
        private fun buildName(count: Short, start: Byte, base: Int, out: Array<Any?>) {
            // Reading starts at start*3+4, so a start of 0 reads source bytes from index 4; length
            // is count*2+1, so a count of 2 yields five bytes.
            var index = start * 3 + 4
            val length = count * 2 + 1
            var value = base * 2 + 122
            val source: ByteArray? = nameBytes
            val result = ByteArray(length)
            var position: Int
            // Without a source array, the initial value is reduced by the starting index and that
            // index moves forward by one.
            if (source == null) {
                var next = index
                next++
                position = 0
                value = -index + value
                index = next
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // Each step stores the current value before checking, so the first byte is the
                // initial value and the loop ends once length bytes are written.
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![index]
                index++
                position = next
                // Each following byte is the previous value minus the next source byte; for
                // example, value 120 and byte 5 give 115.
                value = -delta + value
            }
        }
    }
}
