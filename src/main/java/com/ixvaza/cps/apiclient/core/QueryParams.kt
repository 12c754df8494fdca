/*
 * Joins the string forms of the list's elements with a separator that toString builds at call time
 * through decode. decode shifts each given char by an offset, passes it with a fixed key to a
 * method found by reflection, and steps a shared DecoderState through a second reflective method.
 * It may then rotate and reverse the chars before writing the string to out[0]. Resolved methods
 * are cached in ClassResolver.methodCache under fixed keys, so the reflective lookups run only on
 * a cache miss. decodeName builds the method names handed to getMethod.
 */
package com.ixvaza.cps.apiclient.core

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.ClassResolver
import support.DecoderState

class QueryParams(val list: List<*>) {

    override fun toString(): String {
        // decode hands back its string through this one-element array, not through a return value.
        val out = arrayOfNulls<Any>(1)
        // Arguments are length, offset, reverse flag, rotation and source chars, in that order;
        // chars must hold at least length elements or chars[state.index] throws.
        decode(
            1 - Color.green(0),
            208 - ExpandableListView.getPackedPositionGroup(0L),
            true,
            ExpandableListView.getPackedPositionType(0L) + 1,
            charArrayOf('\u0000'),
            out
        )
        return list.map { it.toString() }.joinToString((out[0] as String).intern())
    }

    private companion object {
        /**
         * decodeName reads this array only after writing its first byte, so a call with length 0
         * returns before indexing it.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = 1640644212

        // Decodes an obfuscated string through reflectively resolved helper methods
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            // The loop never raises state.index itself; it ends only because the reflective
            // advance call moves the index forward.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // toChar() keeps the low 16 bits of the shifted code.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val decoded: Char
                try {
                    // Arguments go in as (char code, DECODE_KEY) to match the (int, int) signature
                    // looked up below.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = DECODE_KEY
                    args[0] = encoded.code
                    // A cache miss resolves the class and method once and stores the method under
                    // the same key for later chars and calls.
                    var transform = ClassResolver.methodCache[-697320721]
                    if (transform == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val resolved = ClassResolver.resolveClass(
                            AndroidCharacter.getMirror('0').code - 44,
                            304 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // With a length of 0, decodeName produces a one-character name in
                        // names[0].
                        decodeName(zero.toInt(), minusOne.toShort(), (-minusOne).toShort(), names)
                        transform = resolved.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache[-697320721] = transform
                    }
                    // The method is static, so it is invoked with a null receiver; its result is
                    // cast to Char.
                    decoded = (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // This unwraps InvocationTargetException so the caller sees the invoked
                    // method's own exception; a throwable with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    // The same DecoderState fills both slots of the (Object, Object) signature.
                    val args = arrayOf<Any?>(state, state)
                    var advance = ClassResolver.methodCache[-1901586004]
                    if (advance == null) {
                        val resolved = ClassResolver.resolveClass(
                            38 - TextUtils.indexOf("", '0', 0, 0),
                            407 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toShort(), names)
                        advance = resolved.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache[-1901586004] = advance
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by state.rotation: for example, with length 5 and rotation 2,
            // abcde becomes cdeab. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // The reverse pass reuses state.index and again depends on the advance call to step
            // it, sharing the same cache key as the first loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var advance = ClassResolver.methodCache[-1901586004]
                        if (advance == null) {
                            val resolved = ClassResolver.resolveClass(
                                Drawable.resolveOpacity(0, 0) + 39,
                                407 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toShort(), names)
                            advance = resolved.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache[-1901586004] = advance
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from the seed values
        private fun decodeName(length: Int, start: Short, seed: Short, out: Array<Any?>) {
            // This makes length*2+1 bytes. The first is 73 - seed, and each later one adds the
            // next NAME_BYTES entry, starting at index start + 5, to a running total.
            val last = length * 2
            var position = start + 4
            var value = 73 - seed
            val source = NAME_BYTES
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running Int, so the total wraps.
                bytes[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += source[position]
                index = next
            }
        }
    }
}
