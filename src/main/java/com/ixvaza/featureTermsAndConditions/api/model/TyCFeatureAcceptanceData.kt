/*
 * Holds a list of acceptance flags as a serializable value whose toString puts the list between a
 * prefix and a suffix that are produced at run time by decodeString. decodeString reads a slice of
 * encodedChars and, for each char, calls three methods found by reflection: charTransform maps the
 * char code to a Long, mixer combines that Long with the position, decodeSeed and a key, and
 * advance steps an IndexHolder. Each method is looked up on its first use, with its name built by
 * decodeName from nameBytes, and is then kept in ReflectionCache under a fixed int key. Exceptions
 * thrown inside reflective calls reach callers as their underlying cause through rethrowCause.
 */
package com.ixvaza.featureTermsAndConditions.api.model

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.Serializable
import java.lang.reflect.Method

import support.IndexHolder
import support.ReflectionCache

/**
 * Equality and hashCode come from the accepted list, and toString is overridden.
 */
data class TyCFeatureAcceptanceData(
    val accepted: List<Boolean>
): Serializable {

    override fun toString(): String {
        // decodeString writes its result into slot 0 of a one-element array, which is then cast to
        // String; this first call gives the text placed before the list.
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            34 - View.resolveSizeAndState(0, 0, 0),
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            prefix
        )
        val builder = StringBuilder().append((prefix[0] as String).intern()).append(accepted)
        val suffix = arrayOfNulls<Any>(1)
        // The second decode gives the text placed after the list, and its offset, length and key
        // are computed from platform calls at run time.
        decodeString(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 34,
            1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        // Encoded data read by decodeName and decodeString
        private val nameBytes: ByteArray = byteArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private const val decodeSeed: Long = -4482069351723135720L

        // Rethrows the underlying cause of a failed reflective call
        private inline fun <T> rethrowCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException, so
                // the cause is rethrown to expose the original; a Throwable with no cause is
                // rethrown as it is.
                throw e.cause ?: e
            }

        /**
         * Returns 1, 0 or -1; NaN fails both comparisons and gives -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Method that turns an encoded char into its first stage value
        private fun charTransform(): Method {
            // On the first call the class and method are resolved and stored under this key, and
            // later calls return the stored Method.
            var method: Any? = ReflectionCache.methods.get(-1345157123)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    View.MeasureSpec.getMode(0) + 54,
                    1047 - View.resolveSize(0, 0),
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                ) as Class<*>
                val first = nameBytes[0]
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // The first byte of nameBytes serves as the length, so the name has first*3+1
                // chars; for example, a first byte of 2 gives 7 chars.
                decodeName(first.toShort(), second, (-second).toByte().toShort(), name)
                // invoke is later called with a null receiver, which works only when the method
                // found is static.
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-1345157123, method)
            }
            return method as Method
        }

        // Method that mixes a value with its position, the seed and the key
        private fun mixer(): Method {
            var method: Any? = ReflectionCache.methods.get(755399885)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val owner = ReflectionCache.loadClass(
                    4 - sign(minVolume),
                    sign(packedPosition) + 1620,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                ) as Class<*>
                val first = nameBytes[0]
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(first.toShort(), second, (second + 3).toByte().toShort(), name)
                // The parameter types (long, long, long, int) match the transformed value,
                // position, decodeSeed and key code that decodeString passes.
                method = owner.getMethod(
                    name[0] as String,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(755399885, method)
            }
            return method as Method
        }

        // Method that moves the holder's index forward
        private fun advance(): Method {
            var method: Any? = ReflectionCache.methods.get(-688781509)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    17 - (ViewConfiguration.getScrollBarSize() shr 8),
                    935 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                ) as Class<*>
                val first = nameBytes[0]
                val name = arrayOfNulls<Any>(1)
                decodeName(first.toShort(), (first - 1).toByte(), first.toShort(), name)
                // decodeString passes the same holder as both arguments.
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methods.put(-688781509, method)
            }
            return method as Method
        }

        /**
         * Works in two passes over length positions. The first computes one Long per char through
         * charTransform and then mixer, and the second narrows each Long to a Char. holder.index
         * moves only through the reflective advance call, so each loop ends only if that call
         * increases the index. Length 0 gives an empty string.
         */
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val holder = IndexHolder()
            val codes = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                val encoded = encodedChars[offset + holder.index]
                val transformed = rethrowCause { charTransform().invoke(null, encoded.code) as Long }
                val index = holder.index.toLong()
                val decoded = rethrowCause {
                    mixer().invoke(null, transformed, index, decodeSeed, key.code) as Long
                }
                codes[position] = decoded
                rethrowCause { advance().invoke(null, holder, holder) }
            }
            val chars = CharArray(length)
            // The index is reset so the second pass walks the holder again from 0.
            holder.index = 0
            while (holder.index < length) {
                // toInt followed by toChar keeps the low 16 bits, so 65601 becomes 65, which is
                // 'A'.
                chars[holder.index] = codes[holder.index].toInt().toChar()
                rethrowCause { advance().invoke(null, holder, holder) }
            }
            out[0] = String(chars)
        }

        /**
         * Produces length*3+1 bytes. The first byte is seed+66, and each later byte subtracts the
         * next nameBytes entry, starting at index start+5; for example, length 1 gives four bytes
         * and reads nameBytes[start+5] through nameBytes[start+7].
         */
        private fun decodeName(length: Short, start: Byte, seed: Short, out: Array<Any?>) {
            // value is an Int and only its low eight bits are kept in each byte.
            var value = seed + 66
            val source = nameBytes
            var sourceIndex = start + 4
            val last = length * 3
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                sourceIndex++
                result[index] = value.toByte()
                // The end check comes after the store, so the byte at index last is written before
                // the method returns.
                if (index == last) {
                    // Each byte becomes the char with the same low eight bits
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value -= source[sourceIndex]
            }
        }
    }
}
