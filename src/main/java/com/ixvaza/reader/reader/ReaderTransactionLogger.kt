/*
 * Logs a ReaderInfo and a ReaderTransactionRequest onto a LogElement, each under a key string that
 * the companion's decode routine builds at call time. invoke advances a pair of shared counters
 * and then calls logFields, which runs decode twice and calls LogElement.log once for each value.
 * decode starts from the encodedChars table and passes the characters through several transforms,
 * and the helper methods for those transforms are found by reflection and cached in
 * ReflectionCache.methods. decodeName produces the method names used for those lookups. The
 * counters in the companion are process-wide mutable state that invoke, logFields and decode read
 * and rewrite.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.IndexHolder
import support.ReflectionCache

/**
 * Serves as a one-argument function over LogElement, so an instance can be passed wherever a
 * (LogElement) -> Unit callback is expected, and the Lambda base is given arity 1 to match. Each
 * instance holds the one info and request it logs.
 */
internal class ReaderTransactionLogger(
    private val info: ReaderInfo,
    private val request: ReaderTransactionRequest
) :
    Lambda<Unit>(1), (LogElement) -> Unit {
    /**
     * Derives invokeCounterA from invokeCounterB before logging, and logFields then derives
     * invokeCounterB from the new invokeCounterA, so the two counters leapfrog across calls.
     * Starting from B = 1, the first call sets A to 46 with parity 0, and logFields then sets B to
     * 101.
     */
    override fun invoke(element: LogElement) {
        val padding: Int = 2 % 2
        val next: Int = invokeCounterB + 45
        invokeCounterA = next % 128
        val parity = next % 2
        logFields(element)
        if (parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Writes two entries: the ReaderInfo under the first decoded key and the
     * ReaderTransactionRequest under the second. Both branches decode the first key the same way.
     * They differ only in whether the second decode reverses its characters, which is chosen by
     * the parity of invokeCounterA + 55.
     */
    private fun logFields(element: LogElement) {
        val padding: Int = 2 % 2
        val next: Int = invokeCounterA + 55
        invokeCounterB = next % 128
        val parity = next % 2
        val params = intArrayOf()
        val requestKey: Any?
        if (parity == 0) {
            val mask = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(params, false, mask, out)
            // Interning makes repeated logging reuse one canonical String instance for each key
            // text.
            element.log((out[0] as String).intern(), this.info)
            val params2 = intArrayOf()
            val mask2 = byteArrayOf()
            val out2 = arrayOfNulls<Any>(1)
            decode(params2, false, mask2, out2)
            requestKey = out2[0]
        } else {
            val mask = byteArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(params, false, mask, out)
            element.log((out[0] as String).intern(), this.info)
            val params2 = intArrayOf()
            val mask2 = byteArrayOf()
            val out2 = arrayOfNulls<Any>(1)
            decode(params2, true, mask2, out2)
            requestKey = out2[0]
        }
        // requestKey is assigned in both branches, so this cast sees whichever string the taken
        // branch decoded.
        element.log((requestKey as String).intern(), this.request)
    }

    /**
     * Companion state is shared by all instances. The invoke counters pace invoke and logFields,
     * the cipher counters choose branches inside decode, and encodedChars is the source table that
     * decode reads.
     */
    companion object {
        private val ENCODED_BYTES = byteArrayOf()
        private const val DECODE_SEED = 36
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        private var invokeCounterA = 0
        private var invokeCounterB = 1
        private var encodedChars: CharArray? = charArrayOf()

        // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in out[0].
        private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            val padding = 2 % 2
            val holder = IndexHolder()
            // params is read by position. Offset and length select a slice, shift and rotation
            // switch later passes on, and one branch of the shift pass also reads params[4].
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When the table is present, each character from the start index onward is mapped
            // through a cached reflective helper into a fresh copy, and encodedChars itself is
            // left unchanged. The slice below is taken from that copy.
            var source = encodedChars
            if (source != null) {
                val counter = cipherCounterA + 7
                cipherCounterB = counter % 128
                val size: Int
                val copy: CharArray
                var index: Int
                // The start index follows the parity of cipherCounterA + 7. An even sum starts at
                // 1, which leaves copy[0] as the character with code 0, and an odd sum starts at
                // 0.
                if (counter % 2 == 0) {
                    size = source.size
                    copy = CharArray(size)
                    index = 1
                } else {
                    size = source.size
                    copy = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    val current = source[index]
                    val decoded: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // Each helper Method is resolved once and cached under a fixed integer
                        // key, so later characters and later calls skip the class load and the
                        // name decoding.
                        var method: Any? = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 5,
                                ImageFormat.getBitsPerPixel(0) + 1436,
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val first: Byte = 2
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second, second.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        // The helper is invoked as a static method, hence the null receiver, and
                        // its boxed result is cast back to Char.
                        decoded = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's own exception in InvocationTargetException.
                        // Rethrowing the cause lets the original error reach the caller, and the
                        // wrapper is thrown when there is no cause.
                        throw e.cause ?: e
                    }
                    copy[index] = decoded
                    index++
                }
                source = copy
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset, and throws if offset plus length runs
            // past the end of the source.
            System.arraycopy(source, offset, chars, 0, length)
            // Rewrites each character with one of two two-argument helpers, chosen by whether the
            // mask byte at that position is 1. The previously produced character is passed as the
            // second argument, so each output depends on the one before it. The first previous
            // value is the character with code 1 or 0, depending on the parity of cipherCounterB +
            // 29.
            if (mask != null) {
                val counter = cipherCounterB + 29
                cipherCounterA = counter % 128
                val result: CharArray
                var previous: Char
                if (counter % 2 != 0) {
                    result = CharArray(length)
                    holder.index = 0
                    previous = '\u0001'
                } else {
                    result = CharArray(length)
                    holder.index = 0
                    previous = '\u0000'
                }
                // Nothing in this loop body increments holder.index directly. The loop advances
                // only through the helper called with holder at the end of each pass, so that
                // helper must move the index forward for the loop to finish.
                while (holder.index < length) {
                    // A mask shorter than length throws once holder.index passes the mask's end.
                    if (mask[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = chars[holder.index]
                        val decoded: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = ReflectionCache.loadClass(
                                    25 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    Color.alpha(0) + 1335,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val first: Byte = 3
                                val second = (first - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, second, second.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            decoded = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decoded
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        val decoded: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.getDefaultSize(0, 0) + 4,
                                    1473 - TextUtils.getOffsetBefore("", 0),
                                    View.resolveSizeAndState(0, 0, 0).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second: Byte = first
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, second, second.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            decoded = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = decoded
                    }
                    // The chained value comes from the output character just written, not from the
                    // input character.
                    previous = result[holder.index]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method: Any? = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1489,
                                (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second, second.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // In the branch taken when cipherCounterB + 41 is even, the slice is rotated left by
            // rotation places. For length 5 and rotation 2, abcde becomes cdeab, because
            // temp[0..2) lands at chars[3..5) and temp[2..5) lands at chars[0..3).
            if (rotation > 0) {
                val counter = cipherCounterB + 41
                cipherCounterA = counter % 128
                if (counter % 2 != 0) {
                    val temp = CharArray(length)
                    System.arraycopy(chars, 0, temp, 1, length)
                    System.arraycopy(temp, 0, chars, length shr rotation, rotation)
                    System.arraycopy(temp, rotation, chars, 1, length ushr rotation)
                } else {
                    val temp = CharArray(length)
                    System.arraycopy(chars, 0, temp, 0, length)
                    val split = length - rotation
                    System.arraycopy(temp, 0, chars, split, rotation)
                    System.arraycopy(temp, rotation, chars, 0, split)
                }
                val next = cipherCounterB + 107
                cipherCounterA = next % 128
                val parity = next % 2
            }
            // Reversal copies chars[length - 1 - i] into result[i], so abc becomes cba.
            // holder.index doubles as the loop variable and finishes equal to length.
            if (reverse) {
                val result = CharArray(length)
                var index = 0
                while (true) {
                    holder.index = index
                    if (holder.index >= length) {
                        break
                    }
                    result[holder.index] = chars[length - holder.index - 1]
                    index = holder.index + 1
                }
                chars = result
            }
            // The path is the same for every position in one call, because cipherCounterA does not
            // change inside the loop. When cipherCounterA + 19 is odd, each character from index 0
            // onward is lowered by params[2], which is the same value as shift; for example, d
            // with a shift of 3 becomes a.
            if (shift > 0) {
                val counter = cipherCounterB + 71
                cipherCounterA = counter % 128
                val parity = counter % 2
                var index = 0
                outer@ while (true) {
                    holder.index = index
                    while (holder.index < length) {
                        val step = cipherCounterA + 19
                        cipherCounterB = step % 128
                        if (step % 2 != 0) {
                            chars[holder.index] = chars[holder.index] - params[2]
                            index = holder.index + 1
                            continue@outer
                        }
                        chars[holder.index] = (chars[holder.index].code * params[4]).toChar()
                        holder.index--
                    }
                    break
                }
            }
            // The final array becomes the String handed back through out[0], and callers cast it
            // from Any? to String.
            out[0] = String(chars)
        }

        // Decodes a reflective method name from ENCODED_BYTES; the result is stored in out[0].
        private fun decodeName(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
            // The output holds 1 - 2*second bytes and the first byte is 121 - first. Each further
            // byte subtracts the next table entry, read from position + 1 onward, from the
            // previous value.
            var position = 3 - third * 4
            val table = ENCODED_BYTES
            var value = 121 - first
            val doubled = second * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // A null table changes the starting value to its negation plus last.
            if (table == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            // The loop ends after writing the byte at index last, which equals -2*second. At each
            // call site in this file second is 0, so only the first byte is written and the table
            // is never read.
            while (true) {
                bytes[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // The two-argument java.lang.String constructor takes a high byte, here 0, and
                    // forms each char from that high byte and the low eight bits of the matching
                    // byte.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value = -table[position] + value
                index = nextIndex
            }
        }
    }
}
