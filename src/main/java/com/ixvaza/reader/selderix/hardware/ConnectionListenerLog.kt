/*
 * Logs a decoded text line for a smart POS service and then attaches a child log element that
 * records the service itself. ConnectionListenerLog acts as a function over LogElement, so a
 * logger can call it directly. Decoding works one character at a time. Each character is combined
 * with a four-character prefix, passed to a decoder method looked up by reflection, and then the
 * shared DecryptState is advanced by a second reflected call. Both reflected methods are cached in
 * ReflectionSupport.methodCache under fixed integer keys, so each lookup happens once and later
 * calls reuse it.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import java.lang.reflect.Method
import support.DecryptState
import support.ReflectionSupport

/**
 * Holds the service only to hand it to the child element; it never reads the service itself.
 */
internal class ConnectionListenerLog(private val service: SmartPosService) : (LogElement) -> Unit {
    override fun invoke(logContainer: LogElement) {
        logValue(logContainer)
    }

    private fun logValue(loggingContainer: LogElement) {
        // The decoded text is interned, so repeated log calls share one String instance.
        loggingContainer.log(decryptString(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern())
        // Runs after the text line, so the service entry appears as a child beneath it.
        loggingContainer.withChild(ConnectionListenerServiceLog(service))
    }

    private companion object {

        // Decodes an obfuscated string constant; the first four characters are a key prefix.
        private fun decryptString(length: Int, data: CharArray): String {
            // Each call creates its own state, so calls share no position data; only the method
            // cache is shared.
            val state = DecryptState()
            // The expanded array carries a four-character key prefix ahead of the payload; each
            // payload character is decoded in place.
            val obfuscated = DecryptState.expand(decodeKey xor 0x6b41b274e570c68dL, data, length)
            state.index = 4
            // The loop relies on the reflected step call below to advance state.index; without
            // that call the loop would not end.
            while (state.index < obfuscated.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each payload character is XORed with one of the four prefix characters, picked
                // by its index modulo 4. For example, index 6 pairs with prefix index 2.
                val mixed = (obfuscated[state.index].code xor obfuscated[state.index % 4].code).toLong()
                val distance = state.offset.toLong()
                val key = decodeKey
                val decoded = try {
                    // A cache miss loads the class and resolves a static method taking three
                    // primitive longs; later calls skip the lookup.
                    var method = ReflectionSupport.methodCache[-1235113930]
                    if (method == null) {
                        val decoderClass = ReflectionSupport.loadClass(
                            Color.green(0) + 4,
                            KeyEvent.normalizeMetaState(0) + 1435,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            decodeString(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionSupport.methodCache[-1235113930] = method
                    }
                    (method as Method).invoke(null, mixed, distance, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the real error.
                    throw e.cause ?: e
                }
                // Writes the decoded character over the encoded one, so the same array becomes the
                // result.
                obfuscated[position] = decoded
                // moves the state on to the next character
                try {
                    var method = ReflectionSupport.methodCache[234402381]
                    if (method == null) {
                        method = (ReflectionSupport.loadClass(
                            8 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 174,
                            (TextUtils.lastIndexOf("", '0', 0) + 726).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[234402381] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-character prefix and returns only the decoded payload.
            return String(obfuscated, 4, obfuscated.size - 4)
        }

        // Builds a reflective method name from the encoded bytes.
        private fun decodeString(add: Byte, off: Int, length: Short): String {
            // Starts the running byte value from the length argument, four units per length step;
            // each later byte subtracts one entry of encodedBytes.
            var cursor: Int = 122 - length * 4
            val targetArray: ByteArray = encodedBytes
            var index: Int = add * 2 + 4
            // Produces off * 2 + 1 bytes. With off 0, as in the call above, one byte is written
            // and the loop breaks before encodedBytes is read.
            val decodedChars = ByteArray(off * 2 + 1)
            var decodedIndex = 0
            while (true) {
                decodedChars[decodedIndex] = cursor.toByte()
                if (decodedIndex == off * 2) {
                    break
                }
                ++decodedIndex
                cursor -= targetArray[index]
                ++index
            }
            // Each byte is masked to 0..255 before becoming a character, so negative bytes map to
            // the upper Latin-1 range instead of sign-extending.
            return String(CharArray(decodedChars.size) { decodedChars[it].toInt().and(0xFF).toChar() })
        }

        private val baseSeed: Int = 12

        /**
         * Used twice: XORed with a fixed constant to seed the expansion, and passed unchanged as
         * the key to the per-character decoder.
         */
        private val decodeKey: Long = -9116745336404752130L

        private val encodedBytes: ByteArray = byteArrayOf()
    }
}
