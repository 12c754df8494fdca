/*
 * ReaderKey identifies a reader by its id string alone: equality and hashing look only at id, so
 * keys with the same id are interchangeable in maps and sets. toString puts the id between a
 * prefix and a suffix, which decode builds at call time from a seed and a char array. decode moves
 * a CipherState through each char by calling two static methods found by reflection, whose names
 * come from buildName. Each Method is cached in ReflectionCache under a fixed integer key, so
 * later calls skip the lookup.
 */
package com.ixvaza.payments.transaction.model.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.CipherState
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * A key based on ids.
 *
 * @param id the id to use as identifier of the reader key
 */
data class ReaderKey(val id: String) : Serializable {

    /**
     * The result is prefix + id + suffix. Each part is decoded into a one-slot array, then
     * interned. The prefix seed is 10909 plus the sign (-1, 0 or 1) of a float.
     */
    override fun toString(): String {
        val id = this.id
        val builder = StringBuilder()
        val complexToFloat = TypedValue.complexToFloat(0)
        val prefixSeed = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10909
        // With an empty char array, both loops in decode run zero times and result has length 0,
        // so the prefix adds no chars.
        val prefixChars = charArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        decode(prefixSeed, prefixChars, prefix)
        val builder1 = builder.append((prefix[0] as String).intern()).append(id)
        val suffixSeed = 21976 - ImageFormat.getBitsPerPixel(0)
        // One input char means each loop in decode runs once, which gives a one-character suffix.
        val suffixChars = charArrayOf('\u931f')
        val suffix = arrayOfNulls<Any>(1)
        decode(suffixSeed, suffixChars, suffix)
        return builder1.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Hashing only id keeps hashCode consistent with equals, which also compares only id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Identity is checked first. Any other value that is not a ReaderKey, including null, is
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ReaderKey -> {
                return false
            }

            else -> return this.id == other.id
        }
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * XORed with a second constant in decode, this forms the mask applied to every step
         * result.
         */
        private const val cipherKey = 1706372615707426281L

        /**
         * Decodes an obfuscated string: each character is passed through reflectively
         * loaded cipher steps and the result is stored in [out] at index 0.
         */
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // state carries the seed as key and the current index between the reflective calls.
            // Neither loop increments state.index itself, so only those calls can move it forward
            // and end each loop.
            val state = CipherState()
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val value: Long
                try {
                    // The char code and the state (twice) fill the (int, Object, Object)
                    // parameters used in the lookup below.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // On a cache miss the class is loaded and the method name built once. The
                    // Method is then stored under this key for reuse.
                    var method: Any? = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val i4 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                        val i5 = 1439 - Color.alpha(0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            i4, i5,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        buildName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort(), name)
                        method = type.getMethod(
                            name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException. Rethrowing the cause brings back the original
                    // error.
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this masked value survive the later toInt().toChar()
                // conversion.
                values[index] = value xor (cipherKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The second method takes the state twice and its return value is ignored. It
                    // is shared with the second loop through the same cache key.
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val i4 = 4 - KeyEvent.normalizeMetaState(0)
                        val i5 = 1600 - TextUtils.indexOf("", "")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            i4, i5,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(b.toShort(), b1.toInt(), (-b1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The first loop leaves the index at the end, so it must be reset before the
            // conversion pass.
            state.index = 0
            while (state.index < chars.size) {
                // Example: a stored value of 0x10041 keeps its low 16 bits, 0x0041, as the char.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            1600 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(b.toShort(), b1.toInt(), (-b1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the decoded string from slot 0 and casts it to String.
            out[0] = String(result)
        }

        /** Builds the name of a cipher step method and stores it in [out] at index 0. */
        private fun buildName(s: Short, i: Int, s1: Short, out: Array<Any?>) {
            // Produces last + 1 bytes, where last = s * 2. The first byte is i * 2 + 100, and each
            // later byte adds the next nameBytes entry, read from index s1 + 5 on. Every call here
            // passes s = 0, so last is 0 and the loop returns after one byte, before it reads
            // nameBytes.
            var value = i * 2 + 100
            val bytes = nameBytes
            val last = s * 2
            var offset = s1 + 4
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value += offset
                position = -1
            }
            while (true) {
                offset++
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // With hibyte 0, this String constructor maps each byte to one char whose high
                    // byte is zero.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += bytes[offset]
            }
        }
    }
}
