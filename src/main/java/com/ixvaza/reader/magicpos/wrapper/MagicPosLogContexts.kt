/*
 * Attaches two logging contexts to a LogElement, and each one builds the text it logs at run time
 * from encoded character data. MagicPosLogContext is the entry point. It adds the value context as
 * a lower child and the detail context as a child, and both carry the same label. Each of those
 * contexts derives a length, offset and rotation from platform calls, runs its decode routine and
 * logs the interned result; the detail context also adds a further lower child. Both decode
 * routines find two static methods by reflection and store them in
 * DynamicClassResolver.methodCache under the same two integer keys, so whichever class resolves a
 * method first supplies it to the other.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.CharDecodeState
import support.DynamicClassResolver

/**
 * Invoking with an element attaches the value context through withLowerChild before the detail
 * context through withChild, and passes both this instance's label unchanged.
 */
internal class MagicPosLogContext(private val label: String) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.withLowerChild(MagicPosValueLogContext(label))
        element.withChild(MagicPosDetailLogContext(label))
    }
}

private class MagicPosValueLogContext(private val label: String) : (LogElement) -> Unit {

    /**
     * Steps the class's invoke counters around the call to logValue. The modulo keeps each counter
     * within 0 to 127, so with invokeStep at 1 the entry value is 4 and invokeCounter becomes 4.
     */
    override fun invoke(element: LogElement) {
        val zero = 2 % 2
        val entry = invokeStep + 3
        invokeCounter = entry % 128
        val entryParity = entry % 2
        logValue(element)
        val exit = invokeCounter + 81
        invokeStep = exit % 128
        val exitParity = exit % 2
    }

    private fun logValue(element: LogElement) {
        val zero = 2 % 2
        val next = invokeCounter + 83
        invokeStep = next % 128
        val parity = next % 2
        // The shift by 16 reduces any key repeat timeout below 65536 milliseconds to 0, which
        // gives a length of 26 characters.
        val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26
        // resolveOpacity returns its first argument when both arguments are equal, so the offset
        // is 0 plus 215.
        val offset = Drawable.resolveOpacity(0, 0) + 215
        val maxVolume = AudioTrack.getMaxVolume()
        // getMaxVolume reports a positive maximum, so the sign term is 1 and rotation is 25; a
        // zero or negative maximum would give 26 or 27.
        val rotation = 26 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decode writes its single String result into out[0], which is why out has exactly one
        // slot and is cast on the next line.
        decode(length, offset, true, rotation, chars, out)
        // The text is interned before logging and the label goes in as the second argument,
        // whereas the detail context logs its decoded text alone.
        element.log((out[0] as String).intern(), label)
        val last = invokeCounter + 13
        invokeStep = last % 128
        if (last % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val nameTable = byteArrayOf()
        private const val NAME_TABLE_BASE = 153
        /**
         * These counters are advanced by fixed amounts and reduced modulo 128. decodeCounter and
         * decodeStep belong to decode, invokeCounter and invokeStep belong to invoke and logValue,
         * and each class keeps its own set.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private var invokeCounter = 0
        private var invokeStep = 1
        /**
         * Passed with every character code as the second int argument of the per-character
         * transform, so changing it changes every decoded character.
         */
        private var decodeKey = 1640644256

        // Rebuilds an encoded string; the per-character transform and the index step are resolved by reflection.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // CharDecodeState holds the loop index, the current source character and the rotation
            // shift. The same object is handed to the reflected step method, so this loop and that
            // method share its index.
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this loop body sets state.index directly, so the loop advances only
            // through the reflected step call near its end. chars must hold at least length
            // characters.
            while (state.index < length) {
                state.current = chars[state.index]
                // Each source character is first shifted by offset before the reflected transform
                // replaces it; for example, a code of 10 with offset 215 gives 225.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = decodeKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The transform is looked up once and stored in the shared cache under this
                    // key, so later characters and the detail context reuse the same Method
                    // without resolving its class again.
                    var method: Any? = DynamicClassResolver.methodCache.get(-697320721)
                    if (method == null) {
                        // Color.alpha(0) is 0, so the class id is 4. Uptime is positive, which
                        // gives 303, and the zero-length point gives a character argument of 0.
                        val classId = Color.alpha(0) + 4
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val resolved = DynamicClassResolver.resolveClass(
                            classId,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 302,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With base 0 the name decoder writes a single byte and returns before it
                        // reads the name table; seed 0 sets that byte's value.
                        decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt(), name)
                        // The method must be static and take two ints, because it is invoked with
                        // a null receiver, and its result is cast to Char.
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicClassResolver.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so rethrowing the
                    // cause surfaces the transform's own exception; a throwable with no cause is
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    // The step method receives the state object twice and its return value is
                    // ignored; only its effect on state matters here.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicClassResolver.methodCache.get(-1901586004)
                    if (method == null) {
                        // The shift by 24 reduces the drawing cache size to 0 for sizes below
                        // 16777216, giving 39. A child packed position has its top bit set and is
                        // negative, so the second argument becomes 407.
                        val classId = 39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val resolved = DynamicClassResolver.resolveClass(
                            classId,
                            406 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Here the seed is the negation of -1, so 1, and base 0 again yields a
                        // one-byte name.
                        decodeName(b, b1.toShort(), (-b1).toByte().toInt(), name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClassResolver.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the decoded characters left by rotation positions, so abcde with rotation 2
            // becomes cdeab. rotation must not exceed length, or the copies run past the array
            // bounds.
            if (rotation > 0) {
                val step = decodeCounter + 37
                decodeStep = step % 128
                val stepParity = step % 2
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so cdeab becomes baedc. This loop also depends on the
            // reflected step call to advance state.index.
            if (reverse) {
                val step = decodeStep + 121
                decodeCounter = step % 128
                val stepParity = step % 2
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DynamicClassResolver.methodCache.get(-1901586004)
                        if (method == null) {
                            // indexOf with an empty needle returns its start of 0, lastIndexOf
                            // finds nothing and returns -1, and axisFromString returns -1 for the
                            // empty name. The arguments are therefore 39, 407 and character 0, the
                            // same as the earlier step-method lookup.
                            val resolved = DynamicClassResolver.resolveClass(
                                39 - TextUtils.indexOf("", "", 0, 0),
                                406 - TextUtils.lastIndexOf("", '0', 0),
                                (MotionEvent.axisFromString("") + 1).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toShort(), (-b1).toByte().toInt(), name)
                            method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicClassResolver.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces result instead of reversing in place, because each
                // output slot reads from the opposite end of result.
                result = reversed
            }
            // The final String has exactly length characters, produced by transform, rotation and
            // reversal in that order.
            out[0] = String(result)
        }

        // Rebuilds a reflective method name from the byte table.
        private fun decodeName(base: Byte, start: Short, seed: Int, out: Array<Any?>) {
            val table = nameTable
            // The first byte is seed plus 72. Each later byte subtracts the next table entry from
            // the running value and is truncated to a byte when stored.
            var value = seed + 72
            var index = start + 4
            // base is zero or negative here. Base 0 gives count 0 and a one-byte result, while
            // base -2 gives count -6, a seven-byte array and a last position of 6.
            val count = base * 3
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            if (table == null) {
                value = index + -last
            }
            while (true) {
                // index is incremented before each write, so the first table read uses start plus
                // 5; with start -1 that is entry 4.
                index++
                bytes[position] = value.toByte()
                // The loop stops after it writes position last, so the string is last plus one
                // bytes long. It is decoded as ISO-8859-1, which maps each byte to one character.
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -table[index]
            }
        }
    }
}

private class MagicPosDetailLogContext(private val label: String) : (LogElement) -> Unit {

    /**
     * Steps this class's own invoke counters around logDetails, so with invokeStep at 1 the entry
     * value is 104 and invokeCounter becomes 104.
     */
    override fun invoke(element: LogElement) {
        val zero = 2 % 2
        val entry = invokeStep + 103
        invokeCounter = entry % 128
        val entryParity = entry % 2
        logDetails(element)
        val exit = invokeStep + 37
        invokeCounter = exit % 128
        if (exit % 2 != 0) {
            val unreachable = 57 / 0
        }
    }

    private fun logDetails(element: LogElement) {
        val zero = 2 % 2
        // getDeadChar returns 0 when the characters do not combine, giving a length of 43.
        // Color.green(0) is 0, giving an offset of 136.
        val length = KeyEvent.getDeadChar(0, 0) + 43
        val offset = 136 - Color.green(0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of 0 is 0, so rotation is 43, which equals length. Rotating by the
        // full length puts every character back in its place, so only reversal reorders this text.
        val rotation = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 43
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decode(length, offset, true, rotation, chars, out)
        // The decoded text is logged without the label, and the label is then passed on to a
        // further lower child.
        element.log((out[0] as String).intern())
        element.withLowerChild(MagicPosDetailChildLogContext(label))
        val next = invokeCounter + 107
        invokeStep = next % 128
        val parity = next % 2
    }

    companion object {
        private val nameTable = byteArrayOf()
        private const val NAME_TABLE_BASE = 190
        private var decodeCounter = 0
        private var decodeStep = 1
        private var invokeCounter = 0
        private var invokeStep = 1
        /**
         * Each call passes this class's own key, which differs from the value context's key, even
         * though both classes share the cached transform Method.
         */
        private var decodeKey = 1640644343

        // Rebuilds an encoded string; the per-character transform and the index step are resolved by reflection.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            // decodeStep is derived from decodeCounter once per call, before any character is
            // processed.
            val start = decodeCounter + 53
            decodeStep = start % 128
            val startParity = start % 2
            while (state.index < length) {
                state.current = chars[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = decodeKey
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // This shares its cache key with the value context's transform lookup. If that
                    // class ran first, this branch is skipped and this class's decodeName is not
                    // called.
                    var method: Any? = DynamicClassResolver.methodCache.get(-697320721)
                    if (method == null) {
                        // getPackedPositionGroup(0L), getDefaultSize(0, 0) and the shifted largest
                        // key code all give 0, so the arguments are 4, 303 and character 0, the
                        // same as the value context's transform lookup.
                        val resolved = DynamicClassResolver.resolveClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 4,
                            303 - View.getDefaultSize(0, 0),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        // This decoder takes base, seed and start in that order, unlike the value
                        // context's. All three are 0 here, which yields a one-byte name.
                        decodeName(b.toShort(), b1.toInt(), b1.toShort(), name)
                        method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicClassResolver.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DynamicClassResolver.methodCache.get(-1901586004)
                    if (method == null) {
                        // Each shifted ViewConfiguration value is 0 when it is below the shift
                        // limit, giving 39, 407 and character 0, the same arguments the value
                        // context uses for the step method.
                        val resolved = DynamicClassResolver.resolveClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 39,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 407,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Seed 1 and start 0 with base 0 give a one-byte name.
                        decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort(), name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DynamicClassResolver.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The rotation runs before the counter update. When rotation equals length, as it does
            // for logDetails, the two copies restore the original order.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val step = decodeStep + 59
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    val half = 4 / 2
                }
            }
            // For logDetails' input this reversal is the only reordering, so abc comes out as cba.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DynamicClassResolver.methodCache.get(-1901586004)
                        if (method == null) {
                            val resolved = DynamicClassResolver.resolveClass(
                                KeyEvent.normalizeMetaState(0) + 39,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 407,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toShort(), name)
                            method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            DynamicClassResolver.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val step = decodeCounter + 73
                decodeStep = step % 128
                val stepParity = step % 2
                result = reversed
            }
            out[0] = String(result)
        }

        // Rebuilds a reflective method name from the byte table.
        private fun decodeName(base: Short, seed: Int, start: Short, out: Array<Any?>) {
            // count is twice base and is also the last position written, so the result has count
            // plus one bytes. With base 0 the first byte is returned before any table read.
            val count = base * 2
            // The table index starts at 4 minus twice start and is read before it is incremented,
            // so start 0 reads entries 4, 5 and onward.
            var index = 4 - start * 2
            val table = nameTable
            var value = seed + 72
            val bytes = ByteArray(count + 1)
            var position = 0
            if (table == null) {
                index++
                value += -count
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == count) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = -table[index]
                index++
                value += delta
            }
        }
    }
}
