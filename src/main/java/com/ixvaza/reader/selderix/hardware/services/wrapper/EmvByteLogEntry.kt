/*
 * Logs one byte as a line made of a rebuilt label followed by the byte's signed int value. decode
 * restores the label one char at a time: it adds an offset and passes the char with SHIFT_KEY to a
 * reflected static method, then it can rotate the result left and reverse it. The reflected
 * methods come from CipherReflection.loadClass, get their names from methodName and NAME_BYTES,
 * and are cached in methodCache under fixed keys, so each lookup runs only once. A
 * ShiftCipherState shared with the reflected advance step tracks the index and the rotation.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.ImageFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import o.CipherReflection
import support.ShiftCipherState

internal class EmvByteLogEntry(private val value: Byte) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logValue(element)
    }

    private fun logValue(element: LogElement) {
        val value = this.value
        val builder = StringBuilder()
        val length = 9 - View.getDefaultSize(0, 0)
        val offset = KeyEvent.getDeadChar(0, 0) + 146
        // getPackedPositionChild(0L) is -1 because 0L packs a group position, so rotation is 4 and
        // the label is rotated left by 4.
        val rotation = 3 - ExpandableListView.getPackedPositionChild(0L)
        val chars = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decode(length, offset, false, rotation, chars, result)
        // value.toInt() sign-extends the byte, so the byte 0xFF is logged as -1.
        element.log(builder.append((result[0] as String).intern()).append(value.toInt()).toString())
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_BASE = 5
        private const val SHIFT_KEY = 1640644334

        // Rebuilds a stored string: each char is offset and passed through a reflected helper,
        // the result is then optionally rotated and reversed.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            // state.index drives both the main loop and the reversal loop, and only the reflected
            // helper increments it, so each loop depends on that call.
            val state = ShiftCipherState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Adding an Int to a Char yields a Char, and the code wraps modulo 65536.
                decoded[state.index] = state.current + offset
                val position = state.index
                val current = decoded[position]
                val key = SHIFT_KEY
                val shifted: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The per-char shift and the index advance each look up their method by a
                    // fixed cache key, so later calls skip both loadClass and methodName.
                    var method: Any? = CipherReflection.methodCache.get(-697320721)
                    if (method == null) {
                        val classId = 3 - ImageFormat.getBitsPerPixel(0)
                        val classOffset = 303 - TextUtils.getTrimmedLength("")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = CipherReflection.loadClass(classId, classOffset,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()) as Class<*>
                        // low and high are both 0 here, so this call is methodName(0, 0, 0, name).
                        val low = (NAME_BASE - 5).toByte()
                        val high = low
                        val name = arrayOfNulls<Any>(1)
                        methodName(low.toShort(), high.toInt(), high, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        CipherReflection.methodCache.put(-697320721, method)
                    }
                    shifted = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = shifted
                // The reflected helper advances the state's index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = CipherReflection.methodCache.get(-1901586004)
                    if (method == null) {
                        val owner = CipherReflection.loadClass(39 - View.combineMeasuredStates(0, 0),
                                407 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                View.getDefaultSize(0, 0).toChar()) as Class<*>
                        // low is 1 and high is 0, so the advance method is named by methodName(1,
                        // 0, 0, name).
                        val low = (NAME_BASE - 4).toByte()
                        val high = (low - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(low.toShort(), high.toInt(), high, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        CipherReflection.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotation moves the first rotation chars to the end: with length 9 and rotation 4,
            // copy[0..3] lands at positions 5..8 and copy[4..8] at 0..4; the copy is needed
            // because source and target would otherwise overlap.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // logValue passes false, so the byte label skips this reversal branch.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Reuses the advance method's cache key, so this lookup hits the entry
                        // that the main loop stored.
                        var method: Any? = CipherReflection.methodCache.get(-1901586004)
                        if (method == null) {
                            val owner = CipherReflection.loadClass(ExpandableListView.getPackedPositionType(0L) + 39,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 407,
                                    TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                            val low = (NAME_BASE - 4).toByte()
                            val high = (low - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(low.toShort(), high.toInt(), high, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            CipherReflection.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflected method from NAME_BYTES.
        private fun methodName(seed: Short, count: Int, start: Byte, out: Array<Any?>) {
            // With start 0, position begins at 4, and size is count * 4 + 1, so both callers get a
            // one-byte name and return before any NAME_BYTES entry is read.
            var position = 4 - start * 4
            val size = count * 4 + 1
            val bytes: ByteArray? = NAME_BYTES
            var current = seed + 72
            val name = ByteArray(size)
            var index: Int
            if (bytes == null) {
                index = 0
                position++
                current += size
            } else {
                index = 0
            }
            // Each pass stores the low byte of current and then adds the next NAME_BYTES entry;
            // the bytes are read as ISO-8859-1, so each byte maps to exactly one char.
            while (true) {
                name[index] = current.toByte()
                if (++index == size) {
                    out[0] = String(name, Charsets.ISO_8859_1)
                    return
                }
                val step = bytes!![position]
                position++
                current += step
            }
        }
    }
}
