/*
 * Turns the hex text of a READ BINARY command APDU into one DecodedData entry. decode parses the
 * P1 and P2 bytes and places each number after a label string, and it uses a third string as the
 * entry's name; decodeString supplies all three strings. decodeString takes the character array
 * from CipherState.decode and rewrites each character after a four-character prefix through a
 * reflectively resolved method. After each character it calls a second reflective method on the
 * shared CipherState. decodeName supplies the name for the first lookup, and both Method objects
 * are kept in ReflectionCache.methodCache under fixed integer keys, so only the first call loads
 * classes.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

class ReadBinaryAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand
        get() {
            return APDUCommand.ReadBinary
        }

    override fun decode(
        hexString: String,
        startIndex: Int,
        session: DecodeSession
    ): DecodedData {
        // Hex characters 4–5 are P1 in the CLA INS P1 P2 header, read as base 16. For "00B08204"
        // this gives 0x82 = 130, and inputs shorter than eight characters make substring throw.
        var length: Int = Integer.parseInt(hexString.substring(4, 6), 16)
        // Characters 6–7 are P2, so in the same example "04" gives 4.
        val length1: Int = Integer.parseInt(hexString.substring(6, 8), 16)
        val builder = StringBuilder()
        val pointLength = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so this sign test yields a seed of 0; the second seed uses the
        // same -1/0/1 sign mapping.
        val firstSeed = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstSeed, charArrayOf(), firstOut)
        val withFirst = builder.append((firstOut[0] as String).intern()).append(length)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondSeed = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondSeed, charArrayOf(), secondOut)
        val withSecond = withFirst.append((secondOut[0] as String).intern()).append(length1)
        val thirdSeed = TextUtils.indexOf("", "", 0)
        val thirdOut = arrayOfNulls<Any>(1)
        decodeString(thirdSeed, charArrayOf(), thirdOut)
        val name = (thirdOut[0] as String).intern()
        val value = withSecond.toString()
        // The entry's end is fixed at startIndex + 5 whatever the length of hexString.
        return DecodedData(null, name, value, startIndex, startIndex + 5)
    }

    private companion object {
        private var stringKey: Long =
            584297612442927227
        private val decryptString: ByteArray? =
            byteArrayOf()
        private val mMaxBars: Int =
            196

        // Decodes an obfuscated string literal and stores the result in out[0].
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // The returned array starts with four prefix characters; only the characters after
            // them are rewritten and kept.
            val chars = CipherState.decode(stringKey xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val current = state.index
                // Each character is XORed with the prefix character at index mod 4, so index 6
                // pairs with chars[2]. The prefix is never overwritten, so every position uses the
                // original prefix.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                val charValue: Char
                try {
                    var method = ReflectionCache.methodCache.get(-1235113930)
                    // On a cache miss the class is loaded and the three-long method is resolved
                    // once, then stored for later characters and later calls.
                    if (method == null) {
                        val classSeed = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val classOffset = 1435 - KeyEvent.keyCodeFromString("")
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cipherClass = ReflectionCache.loadClass(
                            classSeed,
                            classOffset,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameShift: Byte = nameSeed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed.toInt(), nameShift.toShort(), nameShift.toInt(), nameOut)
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
                // This call receives the shared CipherState, and nothing else in the loop changes
                // state.index. The loop therefore ends only when this call advances the index to
                // chars.size.
                try {
                    var method = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9,
                            View.combineMeasuredStates(0, 0) + 174,
                            (725 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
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
            // The prefix is dropped, so an array of exactly four characters yields an empty
            // string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name from the encoded byte table.
        private fun decodeName(seed: Int, shift: Short, count: Int, out: Array<Any?>) {
            // With the zero arguments passed above, size is 1, so the loop stores the starting
            // value once and returns before reading the byte table.
            var value = 122 - seed * 3
            val size = count * 4 + 1
            val bytes = decryptString
            var position = 4 - shift * 4
            val result = ByteArray(size)
            var index: Int
            if (bytes == null) {
                value = size + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    // Each byte is masked to 0–255 and mapped directly to a char, so negative
                    // bytes become chars 128–255.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each further byte is the previous value plus the next table entry, truncated to
                // a byte when stored.
                value += bytes!![position]
                position++
                index = next
            }
        }
    }
}
