/*
 * Produces a pin string by joining a hash type's text, one character recovered from packed
 * integers, and a stored suffix. getTypedHash drives the work: it asks decryptToString for the
 * text, which runs a 16-round block cipher over int pairs using a key array it first rewrites
 * element by element through a reflected method. Each reflected method comes from
 * DynamicLoader.loadClass plus a name built by decodeLiteral, and is then kept in
 * DynamicLoader.methodCache under a fixed integer key so later calls skip the lookup. The
 * companion's counters and tables are shared by all instances.
 */
package com.ixvaza.cps.model.security

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import support.CipherState
import support.DynamicLoader
import java.lang.reflect.Method

/**
 * hashType supplies the leading type text, and suffix is appended unchanged after the decoded
 * part.
 */
class SslCertificatePin(private val hashType: HashType, private val suffix: String) {

    fun getTypedHash(): String {
        val type = hashType.type
        val hash = suffix
        val builder = StringBuilder().append(type)
        // TextUtils.getTrimmedLength of an empty string is 0, so decodedLength is 1 and only the
        // first decrypted char is kept.
        val decodedLength = TextUtils.getTrimmedLength("") + 1
        val encoded = intArrayOf(-701761108, 1240454445)
        val output = arrayOfNulls<Any>(1)
        // decryptToString writes its result into output[0] rather than returning it, so the
        // one-element array acts as an out parameter.
        decryptToString(decodedLength, encoded, output)
        // The result reads as the type text, then the decoded char, then the suffix, in that
        // order.
        val typedHash = builder.append((output[0] as String).intern()).append(hash).toString()
        val next = hashIndex + 41
        hashSlot = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return typedHash
    }

    companion object {

        /**
         * Base key material that decryptToString maps element by element through a reflected
         * method before use; the rounds read indexes 0 through 17, so the mapped array needs at
         * least 18 entries.
         */
        private var keyTable: IntArray? = intArrayOf()
        private val encodedLiterals = byteArrayOf()
        private var opIndex = 0
        private var opSlot = 1
        private var hashIndex = 1
        private var hashSlot = 0

        private const val literalKey = 141

        // Builds a reflected method name from the encoded byte table.
        private fun decodeLiteral(byte: Int, headKey: Byte, tailKey: Int, output: Array<Any?>) {
            val table = encodedLiterals
            var value = tailKey + 114
            val start = byte * 4
            var current = 3 - headKey * 4
            // With byte 0, start is 0, so result holds one byte and end is 0; the loop writes that
            // byte and returns on its first pass without reading table.
            val result = ByteArray(1 - start)
            val end = 0 - start
            var writeIndex = 0
            if (table == null) {
                value = -current + value
            }
            while (true) {
                current += 1
                result[writeIndex] = value.toByte()
                if (writeIndex == end) {
                    // The String(bytes, hibyte) constructor puts the given high byte, 0 here,
                    // above each byte, so every byte maps to a char from 0 to 255.
                    output[0] = java.lang.String(result, 0).toString()
                    return
                }
                writeIndex += 1
                // On longer runs each further byte is the previous value minus the next table
                // entry, so the bytes come out as a running difference.
                value = -table[current] + value
            }
        }

        // Decrypts pairs of packed ints with a 16-round Feistel scheme into `length` chars.
        private fun decryptToString(length: Int, data: IntArray, output: Array<Any?>) {
            val state = CipherState()
            val chars = CharArray(4)
            val result = CharArray(data.size * 2)
            // The key array is mapped twice: once here into sizedKeys, whose length sets keyCount,
            // and again below into transformedKeys, whose contents are what the rounds use.
            var sizedKeys = keyTable
            if (sizedKeys != null) {
                val key = opIndex + 9
                opSlot = key % 128
                val source = sizedKeys
                val decoded = IntArray(source.size)
                for (index in source.indices) {
                    val value: Int
                    try {
                        // Lookup-then-fill cache: the class load and name building run only when
                        // no Method is stored under this key yet.
                        var method = DynamicLoader.methodCache.get(-1936319349)
                        if (method == null) {
                            val loaderKey = 4 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val loaderOffset = ImageFormat.getBitsPerPixel(0) + 1613
                            val maxVolume = AudioTrack.getMaxVolume()
                            val loaded = DynamicLoader.loadClass(
                                loaderKey,
                                loaderOffset,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 65418).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 1, name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1936319349, method)
                        }
                        // Static reflected call, with a null receiver, that takes one int and
                        // returns the mapped key element.
                        value = (method as Method).invoke(null, source[index]) as Int
                    } catch (throwable: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // its cause hands the underlying exception to the caller.
                        throw throwable.cause ?: throwable
                    }
                    decoded[index] = value
                }
                sizedKeys = decoded
            }
            val keyCount = sizedKeys!!.size
            val attestKeys = IntArray(keyCount)
            var transformedKeys = keyTable
            if (transformedKeys != null) {
                val source = transformedKeys
                val decoded = IntArray(source.size)
                for (index in source.indices) {
                    val key = opIndex + 37
                    opSlot = key % 128
                    val value: Int
                    try {
                        // This uses the same cache key as the first loop, so once either loop has
                        // stored the Method, the other reuses it.
                        var method = DynamicLoader.methodCache.get(-1936319349)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(
                                -16777212 - Color.rgb(0, 0, 0),
                                1612 - TextUtils.getCapsMode("", 0, 0),
                                (65418 - TextUtils.indexOf("", '0')).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 1, name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, source[index]) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    decoded[index] = value
                }
                transformedKeys = decoded
            }
            // Copies the mapped keys into attestKeys; keyCount comes from the first mapped array,
            // so the second mapping must yield at least that many elements.
            System.arraycopy(transformedKeys, 0, attestKeys, 0, keyCount)
            state.position = 0
            val key = opIndex + 99
            opSlot = key % 128
            // Each pass consumes the int pair at state.position; the reflected call at the end of
            // the block decides how far position moves, and the loop ends once it reaches
            // data.size.
            while (state.position < data.size) {
                // Splits each int into high and low 16-bit chars; for 0x12345678, chars[0] is
                // 0x1234 and chars[1] is 0x5678, and the shift-and-add below rejoins them into the
                // same int.
                chars[0] = (data[state.position] shr 16).toChar()
                chars[1] = data[state.position].toChar()
                chars[2] = (data[state.position + 1] shr 16).toChar()
                chars[3] = data[state.position + 1].toChar()
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                // permuteKeys runs both before and after every block, so the key array passed to
                // it differs from one block to the next.
                CipherState.permuteKeys(attestKeys)
                for (round in 0 until 16) {
                    val key2 = opIndex + 69
                    opSlot = key2 % 128
                    // In each round, the round key is mixed into left and passed through
                    // CipherState.roundFunction. The reflected method then combines that with the
                    // state into a new value, after which right moves into left and the new value
                    // into right.
                    state.left = state.left xor attestKeys[round]
                    val combined = CipherState.roundFunction(state.left)
                    val updatedState: Int
                    try {
                        var method = DynamicLoader.methodCache.get(1613117724)
                        if (method == null) {
                            val loaderKey = 4 - KeyEvent.keyCodeFromString("")
                            val loaderOffset = Color.rgb(0, 0, 0) + 16778828
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val loaded = DynamicLoader.loadClass(
                                loaderKey,
                                loaderOffset,
                                (65419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLiteral(0, 0, 0, name)
                            method = loaded.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            DynamicLoader.methodCache.put(1613117724, method)
                        }
                        updatedState = (method as Method).invoke(null, state, combined, state, state) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    state.left = state.right
                    state.right = updatedState
                }
                // The swap after the last round cancels the final half exchange, and keys 16 and
                // 17 are then mixed into right and left.
                val originalLeft = state.left
                state.left = state.right
                state.right = originalLeft
                state.right = state.right xor attestKeys[16]
                state.left = state.left xor attestKeys[17]
                // ushr here and shr on input give the same chars, because toChar keeps only the
                // low 16 bits.
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                CipherState.permuteKeys(attestKeys)
                // Each block fills four chars starting at position * 2, matching two chars for
                // each input int.
                result[state.position * 2] = chars[0]
                result[state.position * 2 + 1] = chars[1]
                result[state.position * 2 + 2] = chars[2]
                result[state.position * 2 + 3] = chars[3]
                // Moves the state on to the next block.
                try {
                    var method = DynamicLoader.methodCache.get(-1698675553)
                    if (method == null) {
                        val loaderKey = (ViewConfiguration.getTouchSlop() shr 8) + 30
                        val loaderOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 905
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = DynamicLoader.loadClass(
                            loaderKey,
                            loaderOffset,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 3, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // Only the first length chars are kept; with length 1 from getTypedHash, the rest of
            // the decrypted text is dropped.
            output[0] = String(result, 0, length)
        }
    }
}
