/*
 * Supplies a function object that, when invoked with a log element, rebuilds a piece of text at
 * run time and hands it to that element's log method. invoke passes control to logDecoded, which
 * calls decodeChars. decodeChars assembles the characters through a chain of transforms, some done
 * by methods looked up by reflection whose names come from decodeBytes. Looked-up methods are
 * memoized in ReflectionCache.methods under fixed integer keys, so only the first call to each
 * pays for the lookup. Four counters are updated modulo 128 on entry to and exit from the methods,
 * and they persist across calls because the object is a singleton.
 */
package com.ixvaza.reader.gardazo

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionCache

internal object GardazoEndXLogAction : (LogElement) -> Unit {
    /**
     * callState and callKey are step counters for invoke and logDecoded; each update reads one and
     * writes the other modulo 128, so after any update they lie in 0..127.
     */
    private var callState: Int = 0
    private val encodedBytes: ByteArray = byteArrayOf()
    private var callKey: Int = 1
    /**
     * decodeState and decodeKey play the same role inside decodeChars; the parity of decodeState +
     * 85 picks the branch taken in the reversing loop.
     */
    private var decodeState: Int = 0
    /**
     * When non-null, every character is first mapped through a one-int reflective method before
     * the slice is copied out.
     */
    private var decodedChars: CharArray? = null
    private val encodedLength: Int = 43
    private var decodeKey: Int = 1

    /**
     * Builds one string into out[0]. params holds offset, length, shift and rotation in that
     * order. The steps run as map, slice, per-position transform when flags is non-null, left
     * rotation, optional reversal, then shift, and each step works on the previous step's array.
     */
    private fun decodeChars(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
        val lambda = DecodeCursor()
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = decodedChars
        if (chars != null) {
            val entry = decodeState + 25
            decodeKey = entry % 128
            val mapped = CharArray(chars.size)
            for (i in chars.indices) {
                val c = chars[i]
                mapped[i] = try {
                    // Fetches the cached Method or, on first use, resolves the class and the
                    // method name, looks the method up with one int parameter and stores it under
                    // the same key.
                    val method = ReflectionCache.methods
                            .get(-647888390) ?: (ReflectionCache.resolveClass(
                        4 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        1435 - (KeyEvent.getMaxKeyCode() shr 16),
                        View.resolveSize(0, 0).toChar()
                    ) as Class<*>).getMethod(
                        {
                            val holder = arrayOfNulls<Any>(1)
                            decodeBytes(0, ((0 + 2).toByte()).toInt(), ((((0 + 2).toByte()) - 2).toByte()).toShort(), holder)
                            holder[0] as String
                        }(),
                        Int::class.javaPrimitiveType as Class<*>
                    ).also {
                        ReflectionCache.methods
                            .put(-647888390, it as Any)
                    }
                    (method as Method).invoke(null, *arrayOf(c.code)) as Char
                } catch (ex: Throwable) {
                    // Reflection wraps an exception thrown by the target, so the cause is rethrown
                    // when present, otherwise the caught throwable itself.
                    throw ex.cause ?: ex
                }
            }
            chars = mapped
        }
        // Copies length characters starting at offset; the range must fit inside chars or
        // arraycopy throws.
        val chunk = CharArray(length).also {
            System.arraycopy(chars, offset, it, 0, length)
        }
        var result = chunk

        if (flags != null) {
            val permuted = CharArray(length)
            lambda.index = 0
            var prevShuffled = 0.toChar()
            while (lambda.index < length) {
                val entry = decodeKey + 11
                decodeState = entry % 128
                // A flag byte of 1 selects one two-int method, any other value the other. Both
                // receive the current character and the previous output character, so each result
                // depends on the one before it, starting from char 0.
                permuted[lambda.index] = if (flags[lambda.index].toInt() == 1) (try {
                    val method = ReflectionCache.methods
                            .get(-2099486902) ?: (ReflectionCache.resolveClass(
                        24 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        1335 - View.MeasureSpec.getSize(0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    ) as Class<*>).getMethod({
                        val holder = arrayOfNulls<Any>(1)
                        decodeBytes(0, ((0 + 3).toByte()).toInt(), ((((0 + 3).toByte()) - 3).toByte()).toShort(), holder)
                        holder[0] as String
                    }(),
                        Int::class.javaPrimitiveType as Class<*>,
                        Int::class.javaPrimitiveType as Class<*>
                    ).also {
                        ReflectionCache.methods
                            .put(-2099486902, it as Any)
                    }
                    (method as Method).invoke(
                        null, *arrayOf(result[lambda.index].code, prevShuffled.code)
                    ) as Char
                } catch (ex: Throwable) {
                    throw ex.cause ?: ex
                })
                else (try {
                    val method = ReflectionCache.methods
                            .get(-195520454) ?: (ReflectionCache.resolveClass(
                        4 - ExpandableListView.getPackedPositionForGroup(0).let { p -> if (p < 0L) -1 else if (p == 0L) 0 else 1 },
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1473,
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    ) as Class<*>).getMethod({
                        val holder = arrayOfNulls<Any>(1)
                        decodeBytes(0, ((0 + 0).toByte()).toInt(), ((((0 + 0).toByte()) - 0).toByte()).toShort(), holder)
                        holder[0] as String
                    }(),
                        Int::class.javaPrimitiveType as Class<*>,
                        Int::class.javaPrimitiveType as Class<*>
                    ).also {
                        ReflectionCache.methods
                            .put(-195520454, it as Any)
                    }
                    (method as Method).invoke(
                        null, *arrayOf(result[lambda.index].code, prevShuffled.code)
                    ) as Char
                } catch (ex: Throwable) {
                    throw ex.cause ?: ex
                })
                // Chains the character just produced into the next position's call.
                prevShuffled = permuted[lambda.index]
                // Advances the cursor to the next position.
                try {
                    // Nothing else in this loop changes lambda.index, so the loop ends only if
                    // this call moves it forward.
                    val method = ReflectionCache.methods
                            .get(470937585) ?: (ReflectionCache.resolveClass(
                        5 - SystemClock.currentThreadTimeMillis().let { t -> if (t < -1L) -1 else if (t == -1L) 0 else 1 },
                        1489 - (Process.myPid() shr 22),
                        (MotionEvent.axisFromString("") + 1).toChar()
                    ) as Class<*>).getMethod({
                        val holder = arrayOfNulls<Any>(1)
                        decodeBytes(0, ((0 + 1).toByte()).toInt(), ((((0 + 1).toByte()) - 1).toByte()).toShort(), holder)
                        holder[0] as String
                    }(),
                        Any::class.java,
                        Any::class.java
                    ).also {
                        ReflectionCache.methods
                            .put(470937585, it as Any)
                    }
                    (method as Method).invoke(null, *arrayOf<Any>(lambda, lambda))
                } catch (ex: Throwable) {
                    throw ex.cause ?: ex
                }
                val exit = decodeState + 35
                decodeKey = exit % 128
            }
            result = permuted
        }

        // Rotates left by rotation places: with length 5, rotation 2 and abcde, the first two
        // characters land at positions 3 and 4 and the rest at 0 to 2, giving cdeab. A rotation
        // above length makes split negative and arraycopy throws.
        if (rotation > 0) {
            val chunk = CharArray(length)
            System.arraycopy(result, 0, chunk, 0, length)
            val split = length - rotation
            System.arraycopy(chunk, 0, result, split, rotation)
            System.arraycopy(chunk, rotation, result, 0, split)
        }

        if (reverse) {
            val reversedArray = CharArray(length)
            lambda.index = 0
            while (lambda.index < length) {
                val entry = decodeState + 85
                decodeKey = entry % 128
                if (entry % 2 == 0) {
                    reversedArray[lambda.index] = result[length % lambda.index]
                    lambda.index = lambda.index % 1
                    continue
                }
                // Takes characters from the far end: with length 4, position 0 reads index 3 and
                // position 3 reads index 0.
                reversedArray[lambda.index] = result[length - lambda.index - 1]
                lambda.index = lambda.index + 1
            }
            result = reversedArray
        }

        // Subtracts shift from every character code; for example, shift 3 turns d (100) into a
        // (97). A shift of zero or less leaves the text unchanged.
        if (shift > 0) {
            lambda.index = 0
            while (lambda.index < length) {
                result[lambda.index] = (result[lambda.index].code - params[2]).toChar()
                lambda.index = lambda.index + 1
            }
        }

        out[0] = String(result)
    }

    init {
        callKey = 1
        decodeState = 0
        callState = 0
        decodeKey = 1
        decodedChars = charArrayOf()
        // With callKey reset to 1, entry is 6, so callState becomes 6 and the odd branch is not
        // taken.
        val entry = callKey + 5
        callState = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(logElement: LogElement) {
        // On the first call after initialization callState is 6, so callKey becomes 13 before
        // logDecoded runs.
        val entry = callState + 7
        callKey = entry % 128
        logDecoded(logElement)
        // callState is 0 after that first logDecoded, so callKey ends at 59.
        val exit = callState + 59
        callKey = exit % 128
    }

    private fun logDecoded(element: LogElement) {
        // On that first call, 13 + 115 = 128 gives callState 0.
        val entry = callKey + 115
        callState = entry % 128
        val out = arrayOfNulls<Any>(1)
        // The decoded text comes back through the one-slot out array.
        decodeChars(
            intArrayOf(),
            false,
            byteArrayOf(),
            out
        )
        // intern returns the pooled instance, so equal texts logged repeatedly share one String
        // object.
        element.log((out[0] as String).intern())
        // On the first call exit is 0 + 49 = 49, which is odd, so no exception is thrown and
        // callKey becomes 49.
        val exit = callState + 49
        callKey = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds count*4+1 bytes as a running sum: the first is 121 - base, and each later one adds
     * the next entry of encodedBytes, starting at index 4 - 2*start. With count 0 only the first
     * byte is produced and the table is never read.
     */
    private fun decodeBytes(count: Byte, base: Int, start: Short, out: Array<Any?>) {
        val lastIndex = count * 4
        var cursor = 3 - start * 2
        val table = encodedBytes
        var value = 121 - base
        val bytes = ByteArray(lastIndex + 1)
        var pos = 0
        if (table == null) {
            value = lastIndex + value
        }
        while (true) {
            bytes[pos] = value.toByte()
            if (pos == lastIndex) {
                break
            }
            val next = cursor + 1
            value += table[next]
            cursor = next
            pos += 1
        }
        // The String constructor taking a high byte of 0 turns each byte into the char with the
        // same low eight bits, so bytes map one to one to characters.
        out[0] = java.lang.String(bytes, 0).toString()
    }
}
