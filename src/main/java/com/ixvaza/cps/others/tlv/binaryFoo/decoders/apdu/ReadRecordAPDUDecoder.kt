/*
 * Turns the hex text of a READ RECORD command APDU into one DecodedData entry whose value reports
 * the short file identifier from P2 and the record number from P1. decode gets its two labels and
 * the entry name from decodeString. decodeString rewrites the characters after a four-character
 * prefix of CipherState.decode output through a reflectively resolved method, and it advances the
 * shared CipherState through a second method. decodeName builds the first method's name from
 * nameBytes. Both methods are cached in ReflectionCache.methodCache under the same keys the READ
 * BINARY decoder uses, so whichever decoder runs first resolves them for both.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

class ReadRecordAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand
        get() {
            return APDUCommand.ReadRecord
        }

    override fun decode(
        hexString: String,
        startIndex: Int,
        session: DecodeSession
    ): DecodedData {
        // P1 (hex characters 4–5) is the record number, which is appended after the identifier.
        var length: Int = Integer.parseInt(hexString.substring(4, 6), 16)
        // P2 comes from characters 6–7. For P2 0x0C, the identifier below is (0x0C and 0xF8) shr 3
        // = 1, with the low three bits dropped.
        val length1: Int = Integer.parseInt(hexString.substring(6, 8), 16)
        val builder = StringBuilder()
        val firstSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstSeed, charArrayOf(), firstOut)
        // The upper five bits of P2 carry the short file identifier.
        val withFirst = builder.append((firstOut[0] as String).intern()).append((length1 and 0xf8) shr 3)
        val secondSeed = 1 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondSeed, charArrayOf(), secondOut)
        val withSecond = withFirst.append((secondOut[0] as String).intern()).append(length)
        val thirdSeed = 1 - View.combineMeasuredStates(0, 0)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdSeed, charArrayOf(), thirdOut)
        val name = (thirdOut[0] as String).intern()
        val value = withSecond.toString()
        // The span is fixed at five positions past startIndex whatever the input length.
        val bertlvData: DecodedData = DecodedData(null, name, value, startIndex, startIndex + 5)
        return bertlvData
    }

    private companion object {
        private val nameBytes: ByteArray? =
            byteArrayOf()
        private var stringKey: Long =
            917591706152645404
        private val decryptString: Int =
            34

        // Decodes an obfuscated string literal and stores the result in out[0].
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // The array keeps a four-character prefix that the loop reads but never writes, and
            // the result is taken from after it.
            val chars = CipherState.decode(stringKey xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val current = state.index
                // Index mod 4 picks the prefix character to XOR with, so index 7 pairs with
                // chars[3].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                val charValue: Char
                try {
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val classSeed = 4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val classOffset = Gravity.getAbsoluteGravity(0, 0) + 1435
                        val minVolume = AudioTrack.getMinVolume()
                        val cipherClass = ReflectionCache.loadClass(
                            classSeed,
                            classOffset,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        // The first table byte less one serves as the seed, the shift and the
                        // start for decodeName.
                        val nameSeed: Byte = (nameBytes!![0] - 1).toByte()
                        val nameShift: Byte = nameSeed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameShift.toShort(), nameShift.toShort(), nameOut)
                        method = cipherClass.getMethod(
                            nameOut[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    charValue = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[current] = charValue
                // The two-argument call on the shared state must advance state.index, because the
                // loop's exit depends on it.
                try {
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 9,
                            android.os.Process.getGidForName("") + 175,
                            (725 - Drawable.resolveOpacity(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the characters after the prefix form the returned string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name from the encoded byte table.
        private fun decodeName(seed: Byte, shift: Short, start: Short, out: Array<Any?>) {
            // The name has seed * 4 + 1 bytes. With seed 1, shift 1 and start 1 it has five bytes,
            // starting from value 124, and position starts at -1, so the first table byte read is
            // index 0.
            val last = seed * 4
            var value = shift * 2 + 122
            var position = 3 - start * 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            // Without a table, the start value becomes last + position.
            if (bytes == null) {
                value = last + position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Bytes map to chars 0–255 through the 0xFF mask.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte adds the next table entry to the running value, and position is
                // incremented before each read.
                value += bytes!![position]
            }
        }
    }
}
