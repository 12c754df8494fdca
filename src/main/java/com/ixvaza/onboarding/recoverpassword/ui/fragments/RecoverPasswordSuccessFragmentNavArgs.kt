/*
 * Supplies a fragment's argument Bundle on demand and throws IllegalStateException when the
 * fragment has none. The failure message is built from two strings restored by decode. decode
 * unpacks a char array with a fixed key and rewrites each char through helper methods found by
 * reflection and cached by integer id. methodName builds the name of one of those helpers from a
 * byte table.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecodeState
import support.ReflectionCache

class RecoverPasswordSuccessFragmentNavArgs(private val fragment: Fragment) :
        Function0<Bundle> {
    override fun invoke(): Bundle {
        // The arguments are read on each invoke, so the result is whatever Bundle the fragment
        // holds at that moment; the error message puts the fragment between the two decoded parts.
        return fragment.arguments ?: throw IllegalStateException(
                decode(ExpandableListView.getPackedPositionForChild(0, 0).sign + 1, charArrayOf()).intern()
                        + fragment
                        + decode(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
    }

    private companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * This key is combined with a fixed mask for unpack and is also passed to every per-char
         * helper call.
         */
        private val STRING_KEY = -5649751138495358237L

        // Restores a protected string literal one char at a time through reflectively loaded helpers.
        private fun decode(offset: Int, encoded: CharArray): String {
            val state = DecodeState()
            val chars = DecodeState.unpack(STRING_KEY xor 0x6b41b274e570c68dL, encoded, offset)
            // The first four chars act as a rolling mask and are dropped from the result, so
            // rewriting starts at index 4.
            state.index = 4
            // The loop never increments the index itself; it moves on only through the reflective
            // call that receives the state at the end of each pass.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the four mask chars, cycling by index; for
                // example, index 6 uses chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val charOffset = state.offset.toLong()
                try {
                    // Each helper is looked up once and kept in ReflectionCache under a fixed id,
                    // so later passes and later decode calls skip the class loading.
                    var decodeChar: Any? = ReflectionCache.methods.get(-1235113930)
                    if (decodeChar == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val helperClass = ReflectionCache.loadClass(4 - KeyEvent.normalizeMetaState(0),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1435,
                                View.getDefaultSize(0, 0).toChar()) as Class<*>
                        decodeChar = helperClass.getMethod(methodName(0, 0, 0),
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1235113930, decodeChar)
                    }
                    chars[position] = (decodeChar as Method).invoke(null, mixed, charOffset, STRING_KEY) as Char

                    var advance: Any? = ReflectionCache.methods.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(MotionEvent.axisFromString("") + 10,
                                -16777042 - Color.rgb(0, 0, 0),
                                (725 - TextUtils.getTrimmedLength("")).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(seed: Short, length: Int, start: Int): String {
            val table = NAME_TABLE
            val last = length * 3
            // Each byte is the previous value minus the next table entry, giving length*3+1 bytes;
            // with length 0, as called above, one byte is written and the table is never read.
            var value = seed * 4 + 122
            var position = 3 - start * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                val next = table[position]
                index++
                value -= next
            }
        }
    }
}
