/*
 * Supplies a name string, built during class initialisation by decodedName, to an EMV bit-string
 * decoder. decodeChars decrypts a char array with CharCipherState.decrypt and then rewrites every
 * char after the first four, in place, through a method resolved by reflection. A second cached
 * method advances the shared CharCipherState index after each char. Both methods are resolved once
 * and kept in ReflectionCache.methodCache, and the returned text omits the four-char header.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.CharCipherState
import support.ReflectionCache

internal class AmexCardInterfaceCapabilitiesDecoder :
    EmvBitStringDecoder(decodedName(), true) {

    private companion object {
        private var stateA = 0
        private var stateB = 1

        private val encodedBytes = byteArrayOf()
        private val seedLength = 103
        private val key = 7373138202400745889L

        // Builds the name of a reflectively resolved method from the encoded bytes.
        private fun decodeBytes(
            seedPosXor: Short,
            seedPosOffset: Byte,
            encodedByteXor: Short,
            output: Array<Any?>
        ) {
            // prev starts at 122 minus three times seedPosOffset, and each later byte adds the
            // next entry of encoded.
            var prev = 122 - seedPosOffset * 3
            var i = encodedByteXor * 3 + 4
            // The caller passes 0 for seedPosXor, so length is 1.
            val length = 1 - seedPosXor * 4
            val encoded = encodedBytes
            val decoded = ByteArray(length)
            var outputPos: Int

            if (encoded == null) {
                prev += length
                i++
                outputPos = 0
            } else {
                outputPos = 0
            }

            while (true) {
                // With length 1, one byte is written and the method returns before encoded is
                // indexed.
                decoded[outputPos++] = prev.toByte()
                if (outputPos == length) {
                    output[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                prev += encoded[i]
                i++
            }
        }

        fun decodedName(): String {
            val output = arrayOf<Any?>(null)
            // Digits have no mirror character, so getMirror('0') returns '0' and dataLen is 48 -
            // 48 = 0.
            decodeChars(AndroidCharacter.getMirror('0').code - 48, charArrayOf(), output)
            return (output[0] as String).intern()
        }

        // Decrypts the characters after the four-character header, one step per resolved method call.
        private fun decodeChars(
            dataLen: Int,
            dataEnc: CharArray,
            output: Array<Any?>
        ) {
            // decrypt receives the key XORed with a fixed mask, the encrypted chars and dataLen,
            // and the result is processed in place.
            val decrypted = CharCipherState().let { task ->
                CharCipherState.decrypt(key xor 0x6b41b274e570c68d, dataEnc, dataLen)
                    .also {
                        // Indexes 0 to 3 form the header, and header chars are never rewritten.
                        task.index = 4
                        stateA = (stateB + 101) % 128
                        try {
                            while (task.index < it.size) {
                                stateB = (stateA + 19) % 128
                                // offset is the position within the payload, so index 4 gives
                                // offset 0.
                                task.offset = task.index - 4
                                val position = task.index
                                // Each payload char is XORed with the header char at index mod 4;
                                // index 6, for example, uses header char 2.
                                val mixed = (it[task.index].code xor it[task.index % 4].code).toLong()
                                val offset = task.offset.toLong()
                                var decodeChar = ReflectionCache.methodCache.get(-1235113930)
                                if (decodeChar == null) {
                                    val holderClass = ReflectionCache.loadClass(
                                        TextUtils.getOffsetAfter("", 0) + 4,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 1435,
                                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                    ) as Class<*>
                                    val name = arrayOf<Any?>(null)
                                    decodeBytes(0.toShort(), 0.toByte(), 0.toShort(), name)
                                    decodeChar = holderClass.getMethod(
                                        name[0] as String, Long::class.java, Long::class.java, Long::class.java
                                    )
                                    ReflectionCache.methodCache.put(-1235113930, decodeChar)
                                }
                                // The result overwrites the char at position, and later iterations
                                // read only header chars, which are never changed.
                                it[position] = (decodeChar as Method).invoke(null, mixed, offset, key) as Char

                                var increment = ReflectionCache.methodCache.get(234402381)
                                if (increment == null) {
                                    // AudioTrack.getMaxVolume returns 1.0f, so the sign term is 1
                                    // and the first loadClass argument is 9.
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    increment = (ReflectionCache.loadClass(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8,
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 174,
                                        ((ViewConfiguration.getEdgeSlop() shr 16) + 725).toChar()
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(234402381, increment)
                                }
                                (increment as Method).invoke(null, task, task)
                            }
                        } catch (e: Throwable) {
                            // Unwraps the InvocationTargetException thrown by Method.invoke so the
                            // caller sees the original exception.
                            throw e.cause ?: e
                        }
                    }
            }

            // Drops the four header chars; an array shorter than four makes the count negative,
            // and the String constructor then throws.
            output[0] = String(decrypted, 4, decrypted.size - 4)
        }
    }
}
