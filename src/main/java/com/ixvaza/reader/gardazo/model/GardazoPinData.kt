/*
 * Holds a PIN block and its key serial number, and builds its text form at run time from strings
 * that are rebuilt on each call instead of being stored as literals. toString passes fixed
 * arguments to decryptToString. That method maps every char of charTable through methods found by
 * reflection, cuts out a slice, then applies optional mixing, rotation, reversal and shift steps.
 * Method names come from decodeName, which reads decodeKey. Each resolved Method is stored in
 * ClassResolver.methodCache under a fixed integer key, so each lookup happens only once.
 */
package com.ixvaza.reader.gardazo.model

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.ClassResolver
import support.IndexHolder
import java.lang.reflect.Method

/**
 * The data class generates equals, hashCode and copy from both nullable fields; only toString is
 * replaced.
 */
data class GardazoPinData(
    val pinBlock: String?,
    val pinBlockKsn: String?,
) {
    override fun toString(): String {
        // Each piece is decoded again on every call and intern() returns the pooled copy; a null
        // field is rendered as the text null by string concatenation.
        return decryptToString(intArrayOf(), false, byteArrayOf()).intern() + pinBlock +
            decryptToString(intArrayOf(), false, byteArrayOf(0, 0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1)).intern() +
            pinBlockKsn +
            decryptToString(intArrayOf(), true, null).intern()
    }

    private companion object {
        /**
         * Source chars for decryptToString; every call maps the whole table, not only the
         * requested slice, so the cost of each call grows with the table's size.
         */
        private var charTable: CharArray = charArrayOf()

        /**
         * Byte deltas that decodeName adds up, read from index first * 2 + 4 onward.
         */
        private var decodeKey: ByteArray = byteArrayOf()

        private const val decodeSeed: Int = 230

        /**
         * Rebuilds a string from [charTable]: every table char is mapped through a reflectively loaded
         * method, then a slice is taken and optionally chain-mixed, rotated, reversed and shifted.
         */
        fun decryptToString(patternIdx: IntArray, tilde: Boolean, caretBuf: ByteArray?): String {
            // patternIdx holds, in order, the slice start, slice length, shift amount and rotation
            // count; the slice must fit inside charTable or arraycopy throws.
            val start = patternIdx[0]
            val len = patternIdx[1]
            val shift = patternIdx[2]
            val rotate = patternIdx[3]
            // IndexHolder carries the loop position as an object so that a reflectively invoked
            // method can advance it.
            val iter = IndexHolder()

            val source = charTable
            val decoded = CharArray(source.size)
            for (i in source.indices) {
                decoded[i] = try {
                    // The first call resolves the class and method for this key; later calls reuse
                    // the stored Method, which is invoked statically with a null receiver.
                    var cached = ClassResolver.methodCache.get(-647888390)
                    if (cached == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ClassResolver.resolveClass(
                            uptimeMillis.compareTo(0L) + 3,
                            1436 - zoomControlsTimeout.compareTo(0L),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        ) as Class<*>
                        cached = owner.getMethod(decodeName(0, 0, 1), Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-647888390, cached)
                    }
                    (cached as Method).invoke(null, source[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to surface
                    // the original error, or the throwable itself when there is no cause.
                    throw e.cause ?: e
                }
            }

            var outArr = CharArray(len)
            System.arraycopy(decoded, start, outArr, 0, len)

            // When caretBuf is given it must have at least len entries; each char is mixed with
            // the previous output char, starting from char 0, and caretBuf[i] == 1 picks which of
            // two loaded methods does the mixing.
            if (caretBuf != null) {
                val tmp = CharArray(len)
                iter.index = 0
                var prev: Char = 0.toChar()
                while (iter.index < len) {
                    val position = iter.index
                    val current = outArr[iter.index]
                    if (caretBuf[iter.index].toInt() == 1) {
                        tmp[position] = try {
                            var cached = ClassResolver.methodCache.get(-2099486902)
                            if (cached == null) {
                                val owner = ClassResolver.resolveClass(
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 24,
                                    1335 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                ) as Class<*>
                                cached = owner.getMethod(
                                    decodeName(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ClassResolver.methodCache.put(-2099486902, cached)
                            }
                            (cached as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        tmp[position] = try {
                            var cached = ClassResolver.methodCache.get(-195520454)
                            if (cached == null) {
                                val owner = ClassResolver.resolveClass(
                                    3 - TextUtils.indexOf("", '0'),
                                    View.resolveSizeAndState(0, 0, 0) + 1473,
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                ) as Class<*>
                                cached = owner.getMethod(
                                    decodeName(0, 0, 3),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                )
                                ClassResolver.methodCache.put(-195520454, cached)
                            }
                            (cached as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // prev takes the mixed output, not the input char, so each result depends on
                    // every earlier result in the slice.
                    prev = tmp[iter.index]
                    // The loaded method advances iter.index
                    try {
                        var cached = ClassResolver.methodCache.get(470937585)
                        if (cached == null) {
                            val owner = ClassResolver.resolveClass(
                                TextUtils.indexOf("", '0', 0, 0) + 5,
                                1489 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            ) as Class<*>
                            cached = owner.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(470937585, cached)
                        }
                        (cached as Method).invoke(null, iter, iter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outArr = tmp
            }

            // Rotates left by rotate places: for len 5 and rotate 2, split is 3, so abcde becomes
            // cdeab; rotate must not exceed len.
            if (rotate > 0) {
                val tmp3 = CharArray(len)
                System.arraycopy(outArr, 0, tmp3, 0, len)
                val split = len - rotate
                System.arraycopy(tmp3, 0, outArr, split, rotate)
                System.arraycopy(tmp3, rotate, outArr, 0, split)
            }

            // Reverses the slice into a new array, after any mixing and rotation.
            if (tilde) {
                val tmp4 = CharArray(len)
                iter.index = 0
                while (iter.index < len) {
                    tmp4[iter.index] = outArr[len - iter.index - 1]
                    iter.index++
                }
                outArr = tmp4
            }

            // Subtracts the shift from each char code, so a shift of 3 turns d into a; this runs
            // last, after rotation and reversal.
            if (shift > 0) {
                iter.index = 0
                while (iter.index < len) {
                    outArr[iter.index] = outArr[iter.index] - patternIdx[2]
                    iter.index++
                }
            }
            return String(outArr)
        }

        /** Builds a method name from [decodeKey], one char per byte. */
        fun decodeName(first: Byte, second: Byte, seed: Short): String {
            val key = decodeKey
            // The output length is 1 - 3 * second, so second must be zero or negative or the array
            // size is invalid.
            var keyIndex = first * 2 + 4
            val span = second * 3
            // Each output byte is a running sum: the first is seed + 118 and each later one adds
            // the next key byte, truncated to a byte. For second = -1, span is -3, out holds 4
            // bytes, last is 3 and the loop returns after writing index 3.
            var value = seed + 118
            val out = ByteArray(1 - span)
            val last = 0 - span
            var outIndex = 0
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // Bytes are read as unsigned, so each char code lies in 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                outIndex++
                value += key[keyIndex]
                keyIndex++
            }
        }
    }

}
