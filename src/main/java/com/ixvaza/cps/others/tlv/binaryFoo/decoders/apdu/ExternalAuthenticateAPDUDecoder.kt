/*
 * Decodes an external-authenticate command APDU, given as hex, into a constructed DecodedData node
 * with two primitive children. decode reads the data length from the fifth byte and cuts out the
 * data field. decodeChildren splits that field at eight bytes, with child offsets counted in bytes
 * from the start of the whole input. Node names come from decryptString, which rebuilds each
 * string through methods found by reflection and cached in ReflectionCache.methodCache. The tick
 * counters and cipherKey sit in the companion object, so every instance shares them.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import support.CharCipherState
import support.ReflectionCache
import java.lang.reflect.Method

class ExternalAuthenticateAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand
        get() {
            evenTick = (oddTick + 47) % 128
            val command = APDUCommand.ExternalAuthenticate
            oddTick = (evenTick + 15) % 128
            return command
        }

    override fun decode(hex: String, startIndex: Int, session: DecodeSession): DecodedData {
        oddTick = (evenTick + 41) % 128
        // Hex characters 8 and 9 hold the fifth byte of the command, the data length in bytes. For
        // example, "10" there gives 16 bytes.
        val lengthHex = hex.substring(8, 10)
        val valueLength = lengthHex.toInt(16)
        // Each byte takes two hex characters, so the data field runs from char 10 to 10 + 2 ×
        // length. With length 16 that is chars 10 to 42. A shorter string throws
        // StringIndexOutOfBoundsException.
        val value = hex.substring(10, (valueLength shl 1) + 10)
        // Offsets are in bytes: the data starts five bytes after the command's start, after the
        // four header bytes and the length byte.
        val valueOffset = startIndex + 5
        val name = arrayOfNulls<Any>(1)
        decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf(), name)
        // The node spans from startIndex to the end of the data field. For example, startIndex 0
        // and length 16 give an end offset of 21.
        val externalDecodedData = DecodedData.constructed(
            (name[0] as String).intern(), value, startIndex,
            valueOffset + valueLength, decodeChildren(value, valueOffset)
        )
        val tick = oddTick + 31
        evenTick = tick % 128
        if (tick % 2 != 0) {
            throw NullPointerException()
        }
        return externalDecodedData
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val NAME_SALT = 95
        private var decryptEvenTick: Int = 0
        private var decryptOddTick: Int = 1
        private var evenTick: Int = 0
        private var oddTick: Int = 1
        private var cipherKey: Long = 1737013414587418082L

        // Splits the value into the 8-byte challenge and the remaining bytes.
        private fun decodeChildren(value: String, uniqueValueOffset: Int): List<DecodedData> {
            // The first 16 hex characters are the first eight data bytes. A value shorter than 16
            // characters throws here.
            val challenge = value.substring(0, 16)
            // The second child starts eight bytes past the data field's start, where the first
            // child ends.
            val restOffset = uniqueValueOffset + 8
            val firstName = arrayOfNulls<Any>(1)
            decryptString(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), firstName)
            val hostChallengeDecoded = DecodedData.primitive(
                (firstName[0] as String).intern(), challenge, uniqueValueOffset, restOffset
            )
            val rest = value.substring(16)
            val restForLength = value.substring(16)
            val secondName = arrayOfNulls<Any>(1)
            decryptString(View.resolveSize(0, 0) + 1, charArrayOf(), secondName)
            // The second child's byte length is half its hex length. With 16 data bytes it spans
            // restOffset to restOffset + 8, and with exactly eight data bytes it is an empty child
            // where start equals end.
            val list = listOf(
                hostChallengeDecoded,
                DecodedData.primitive(
                    (secondName[0] as String).intern(), rest, restOffset,
                    restForLength.length / 2 + restOffset
                )
            )
            val tick = oddTick
            evenTick = (tick + 117) % 128
            val next = tick + 125
            evenTick = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }

        // Decodes an obfuscated string through reflectively loaded cipher methods; the result goes to out[0].
        private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharCipherState()
            val chars = CharCipherState.unpack(cipherKey xor 0x6b41b274e570c68dL, encoded, seed)
            // Processing starts at index 4 because the first four chars of the unpacked array
            // serve only as a repeating mask and are dropped from the output.
            state.index = 4
            while (state.index < chars.size) {
                decryptEvenTick = (decryptOddTick + 97) % 128
                state.position = state.index - 4
                val charIndex = state.index
                // Each char is XORed with a mask char chosen by index mod 4 before the reflective
                // call. For example, index 6 uses chars[2] and index 9 uses chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = cipherKey
                val decoded = try {
                    // Each Method is looked up once per cache key and then reused. On a miss, its
                    // class comes from ReflectionCache.loadClass and its name from
                    // decodeMethodName.
                    var method: Any? = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cipherClass = ReflectionCache.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 3,
                            1434 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, methodName)
                        method = cipherClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException that Method.invoke raises, so
                    // callers see the target's own throwable. If there is no cause, the caught
                    // throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // Only slots at index 4 and above are overwritten, so the four mask chars stay
                // unchanged for every iteration.
                chars[charIndex] = decoded
                // The loop never increments state.index itself, so it moves forward only if this
                // second reflective call, given the shared state object, changes it.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 174,
                            (725 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decryptOddTick = (decryptEvenTick + 109) % 128
            }
            // The result holds the chars from index 4 to the end, skipping the mask.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from methodNameBytes; the result goes to out[0].
        private fun decodeMethodName(start: Byte, base: Short, lengthSeed: Short, out: Array<Any?>) {
            // With the caller's arguments (0, 0, 0), index starts at 4, value at 122 and length at
            // 1. One byte is written and the method returns before reading source.
            var index = start * 4 + 4
            var value = base * 3 + 122
            val source = methodNameBytes
            val length = 1 - lengthSeed * 3
            val result = ByteArray(length)
            var written = 0
            var delta: Int
            if (source == null) {
                delta = length
            } else {
                result[written++] = value.toByte()
                if (written == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                delta = source[index].toInt()
            }
            // Each later byte is the previous value minus the next source byte, read after index
            // advances. The loop stops once length bytes are written.
            while (true) {
                index++
                value -= delta
                result[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = source[index].toInt()
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}
