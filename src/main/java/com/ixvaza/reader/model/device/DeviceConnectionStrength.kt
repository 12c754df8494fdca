/*
 * Wraps a device's connection strength as an integer that orders devices by value and can be
 * serialized. Its text form surrounds the value with strings produced at run time by decrypt.
 * decrypt turns each word of cipherKey into a working key through a method found by reflection,
 * then runs every pair of data ints through a 16-round block routine whose helper steps are also
 * invoked reflectively. Each resolved Method is stored in MethodLookup.cache under a fixed id, so
 * the reflective lookup happens once per id.
 */
package com.ixvaza.reader.model.device

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

data class DeviceConnectionStrength(val value: Int) : Comparable<DeviceConnectionStrength>, Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
                .append(decrypt((android.os.Process.myPid() shr 22) + 34, intArrayOf()).intern())
                .append(value)
        return builder
                .append(decrypt(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        intArrayOf(-2129363988, 1605689395)).intern())
                .toString()
    }

    /**
     * Orders strengths by raw value only, which agrees with the data-class equality on value.
     */
    override fun compareTo(other: DeviceConnectionStrength): Int = value.compareTo(other.value)

    companion object {
        // Encoded bytes from which the names of the reflected methods are rebuilt.
        private val methodNameBytes = byteArrayOf()

        // Key words of the string cipher.
        private val cipherKey = intArrayOf()

        // Reflective calls wrap exceptions thrown inside the target, so the cause is rethrown in
        // its place; an exception without a cause is rethrown as it is.
        private fun rethrowCause(error: Throwable): Nothing = throw (error.cause ?: error)

        // Decodes [data] block by block and returns the first [length] characters of the result.
        private fun decrypt(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each input int carries two 16-bit chars, so output holds twice as many chars as data
            // has ints.
            val output = CharArray(data.size * 2)

            // Holds one transformed word per cipherKey word; after this loop only its size is used
            // further on.
            val firstPass = IntArray(cipherKey.size)
            for (i in cipherKey.indices) {
                val word = cipherKey[i]
                val transformed = try {
                    // Looked up on first use and cached; the second loop reads the same cache id,
                    // so both passes call the same Method once it exists.
                    var method = MethodLookup.cache[-1936319349]
                    if (method == null) {
                        val cls = MethodLookup.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                                1612 - TextUtils.indexOf("", "", 0, 0),
                                (TextUtils.indexOf("", '0', 0, 0) + 65420).toChar()) as Class<*>
                        val seed: Byte = -1
                        val next = (-seed).toByte()
                        method = cls.getMethod(decodeName(seed.toInt(), next, (next - 1).toShort()),
                                Int::class.javaPrimitiveType)
                        MethodLookup.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
                firstPass[i] = transformed
            }

            val length1 = firstPass.size
            val key = IntArray(length1)
            val secondPass = IntArray(cipherKey.size)
            for (i in cipherKey.indices) {
                val word = cipherKey[i]
                val transformed = try {
                    var method = MethodLookup.cache[-1936319349]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        // Only the sign (-1, 0 or 1) of each reading above enters the loadClass
                        // arguments.
                        val cls = MethodLookup.loadClass(
                                5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1613,
                                (65419 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()) as Class<*>
                        val seed: Byte = -1
                        val next = (-seed).toByte()
                        method = cls.getMethod(decodeName(seed.toInt(), next, (next - 1).toShort()),
                                Int::class.javaPrimitiveType)
                        MethodLookup.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
                secondPass[i] = transformed
            }
            // The second pass alone becomes the working key, with as many words as cipherKey.
            System.arraycopy(secondPass, 0, key, 0, length1)

            state.index = 0
            // Consumes data two ints per block, so data.size must be even, or data[state.index +
            // 1] runs past the end.
            while (state.index < data.size) {
                // Splitting each int into two chars and recombining them as (high shl 16) + low
                // gives back the same int in left and right.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is permuted before every block and again after it, so each block is
                // processed with a changing key.
                CipherState.permuteKey(key)
                for (round in 0 until 16) {
                    // Each of the 16 rounds mixes in key[round], so key needs at least 16 words
                    // here.
                    state.left = state.left xor key[round]
                    val mixed = CipherState.roundFunction(state.left)
                    // The reflected helper combines mixed with the state; its result becomes the
                    // new right half and the old right half moves left.
                    val result = try {
                        var method = MethodLookup.cache[1613117724]
                        if (method == null) {
                            val cls = MethodLookup.loadClass(
                                    4 - View.getDefaultSize(0, 0),
                                    TextUtils.indexOf("", "") + 1612,
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 65419).toChar()) as Class<*>
                            val seed: Byte = -1
                            val next = (seed + 1).toByte()
                            method = cls.getMethod(decodeName(seed.toInt(), next, next.toShort()),
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            MethodLookup.cache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        rethrowCause(e)
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the swap made by the last round before the final key words are mixed in.
                val swap = state.left
                state.left = state.right
                state.right = swap
                // key[16] and key[17] follow the 16 round keys, so key needs at least 18 words.
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(key)
                // Output positions follow state.index times two, so the four chars of a block land
                // at the doubled position of the two ints it read.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Moves the state on to the next block.
                try {
                    var method = MethodLookup.cache[-1698675553]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = MethodLookup.loadClass(
                                30 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                905 - (if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1),
                                (android.os.Process.myPid() shr 22).toChar()) as Class<*>
                        val seed: Byte = -1
                        val next = (seed + 4).toByte()
                        method = cls.getMethod(decodeName(seed.toInt(), next, (next - 3).toShort()),
                                Any::class.java, Any::class.java)
                        MethodLookup.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    rethrowCause(e)
                }
            }
            // Only the first length chars are returned, so length must lie between 0 and
            // output.size or the String constructor throws.
            return String(output, 0, length)
        }

        // Rebuilds a method name from the encoded name bytes.
        private fun decodeName(offset: Int, seed: Byte, count: Short): String {
            // Builds a name of 1 - 4 * count chars: the first char is seed + 114, and each next
            // one adds the following byte of methodNameBytes, read from offset + 5 on, to the
            // previous value; with count -1 the name has 5 chars.
            var position = offset + 4
            val scaled = count * 4
            val source = methodNameBytes
            var current = seed + 114
            // count must be zero or negative, since a positive count gives a negative array size
            // and fails here.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff turns each byte into a char from 0 to 255 rather than a
                    // sign-extended value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                current += source[position]
            }
        }
    }
}
