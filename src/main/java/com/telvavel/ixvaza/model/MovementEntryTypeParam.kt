/*
 * Wraps a SelectableItem2 entry type and builds its text label at run time rather than holding it
 * as a literal. toString picks a key from the entry's ordinal and calls decrypt. decrypt passes
 * each input char through a static method resolved by reflection, which shares one CipherState
 * with a second method that advances the index. Both methods are found once through
 * ReflectionLoader, their names built by decodeName, and then kept in ReflectionLoader.methodCache
 * under fixed integer ids.
 */
package com.telvavel.ixvaza.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import support.CipherState
import support.ReflectionLoader
import o.SelectableItem2
import java.lang.reflect.Method
import kotlin.math.sign

data class MovementEntryTypeParam(val entryType: SelectableItem2) {

    /**
     * Only ordinals 0 and 1 have labels, and any other ordinal throws
     * NoWhenBranchMatchedException; each label is interned, so equal labels share one instance.
     */
    override fun toString(): String = when (entryType.ordinal) {
        1 -> {
            val result = arrayOfNulls<Any>(1)
            decrypt(64553 - KeyEvent.normalizeMetaState(0), charArrayOf(), result)
            (result[0] as String).intern()
        }
        0 -> {
            val result = arrayOfNulls<Any>(1)
            // This key adds the sign of the elapsed CPU time (-1, 0 or 1) to a constant, so it
            // depends on process state at call time.
            decrypt(Process.getElapsedCpuTime().sign + 42532, charArrayOf(), result)
            (result[0] as String).intern()
        }
        else -> throw NoWhenBranchMatchedException()
    }

    private companion object {
        private const val XOR_KEY = -582372781255185525L

        /**
         * Source bytes for decodeName; its first byte also supplies decodeName's start, count and
         * seed.
         */
        private val encodedData = byteArrayOf()

        /**
         * Runs two passes over chars: the first fills decoded through the transform, the second
         * narrows each long to a char. Both loops move forward only through the reflective advance
         * method, so that method must step state.index or the loop never ends.
         */
        @JvmStatic
        private fun decrypt(key: Int, chars: CharArray, out: Array<Any?>) {
            try {
                val state = CipherState()
                state.key = key
                val length = chars.size
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // The position is read before the call so that the result lands where it was
                    // computed, even if the call moves state.index.
                    val index = state.index
                    val char = chars[state.index]
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = char.code
                    // On a cache miss, resolve the owner class and method name, then store the
                    // Method so that later chars skip the lookup.
                    var transform = ReflectionLoader.methodCache[-524510709]
                    if (transform == null) {
                        val owner = ReflectionLoader.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 4,
                            1439 - compareToZero(AudioTrack.getMinVolume()),
                            Color.red(0).toChar()
                        ) as Class<*>
                        val first = encodedData[0]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), first, first.toInt(), name)
                        // The (int, Object, Object) signature must match the three args built
                        // above.
                        transform = owner.getMethod(name[0] as String, Integer.TYPE, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[-524510709] = transform
                    }
                    val value = (transform as Method).invoke(null, *args) as Long

                    // The mask is XOR_KEY combined with a second constant; only the low 16 bits
                    // survive the later toInt().toChar().
                    decoded[index] = value xor (XOR_KEY xor 0x59298fe33e296edfL)
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advance = ReflectionLoader.methodCache[-1484494165]
                    if (advance == null) {
                        val owner = ReflectionLoader.loadClass(
                            4 - Color.blue(0),
                            1600 - Color.argb(0, 0, 0, 0),
                            (TextUtils.indexOf("", '0') + 1).toChar()
                        ) as Class<*>
                        val first = encodedData[0]
                        val name = arrayOfNulls<Any>(1)
                        // The seed is first+1, so this name's leading byte differs from the
                        // transform name's.
                        decodeName(first.toShort(), first, (first + 1).toByte().toInt(), name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                }
                val result = CharArray(length)
                // The index is reset so that the second pass walks the same positions from zero.
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = decoded[state.index].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(state, state)
                    // This uses the same cache id as the first loop, so the branch runs only if
                    // the entry is still absent.
                    var advance = ReflectionLoader.methodCache[-1484494165]
                    if (advance == null) {
                        val owner = ReflectionLoader.loadClass(
                            4 - (Process.getThreadPriority(0) + 20 shr 6),
                            compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 1600,
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val first = encodedData[0]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), first, (first + 1).toByte().toInt(), name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache[-1484494165] = advance
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                }
                out[0] = String(result)
            } catch (th: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so rethrowing its
                // cause surfaces the original exception, or th itself when there is no cause.
                throw th.cause ?: th
            }
        }

        /**
         * Builds 1 - count*4 bytes from seed*2+100 onward, subtracting the next encodedData byte
         * after each write, and reads them as ISO-8859-1. For example, count -1 gives 5 bytes, at
         * positions 0 to 4, with data read from 4 - start*4 onward.
         */
        @JvmStatic
        private fun decodeName(start: Short, count: Byte, seed: Int, out: Array<Any?>) {
            var index = 3 - start * 4
            val data = encodedData
            val scaledCount = count * 4
            var value = seed * 2 + 100
            val bytes = ByteArray(1 - scaledCount)
            val last = 0 - scaledCount
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -data[index]
            }
        }

        // Sign of a float as -1, 0 or 1; NaN counts as -1
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1
    }
}
