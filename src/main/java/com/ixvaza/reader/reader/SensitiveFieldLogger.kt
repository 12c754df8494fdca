/*
 * Turns a LogElement into a logSensitive call that pairs a text key built at run time with the
 * label given at construction. The invoke method delegates to logValue, which asks decryptString
 * for the key and interns it. decryptString copies a shared char table through a reflected mapper,
 * gets a shift from a second reflected method, then picks table chars by an index array read from
 * last to first and subtracts the shift. Reflected methods are stored in
 * ReflectionCache.methodCache under fixed ids after their first lookup, so later calls skip the
 * lookup. Static counters in the companion are advanced modulo 128 on the way.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method


import support.DecodeCursor
import support.LambdaBase
import support.NullChecks
import support.ReflectionCache
import kotlin.Unit

internal class SensitiveFieldLogger(private val label: String) : LambdaBase(1), Function1<LogElement, Unit> {

    /**
     * Satisfies Function1 so the object can be passed where a LogElement callback is expected; the
     * work is in logValue, and the stateA/stateB arithmetic around it keeps both counters within
     * 0..127.
     */
    override fun invoke(element: LogElement): Unit {
        val evenCheck = 2 % 2
        val step = stateA + 85
        stateB = step % 128
        val parity = step % 2
        logValue(element)
        val result: Unit
        if (parity == 0) {
            result = Unit
            val trap = 81 / 0
        } else {
            result = Unit
        }
        val next = stateB + 17
        stateA = next % 128
        if (next % 2 != 0) {
            val trap = 55 / 0
        }
        return result
    }

    /**
     * The element is checked before any decoding, so a bad argument fails before reflection runs.
     */
    private fun logValue(element: LogElement) {
        val evenCheck = 2 % 2
        val step = stateA + 65
        stateB = step % 128
        step % 2
        NullChecks.checkParameter(element, "")
        // For a scroll bar size below 256 pixels the shift gives 0, so offset is 127;
        // decryptString adds it to byte keys and subtracts it from char or int keys.
        val offset = 127 - (ViewConfiguration.getScrollBarSize() shr 8)
        val keys = byteArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // Only byteKeys is supplied, so the charKeys and intKeys branches of decryptString would
        // fail on the non-null assertions if flagValid were false.
        decryptString(offset, keys, null, null, decoded)
        // intern returns the canonical instance of the decoded key, so repeated calls pass the
        // same String object to logSensitive.
        element.logSensitive((decoded[0] as String).intern(), label)
        val next = stateA + 93
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * The counter pairs are read and written in alternation by the methods below and are not
         * synchronized, so concurrent calls may interleave their updates.
         */
        private var counterPrimary = 0
        private var counterSecondary = 1
        private var stateA = 0
        private var stateB = 1
        private val EMPTY_BYTES = byteArrayOf()
        private val seedValue = 0x000000b7
        /**
         * Source table for decryptString; it is non-null, so the mapping pass runs over each of
         * its chars and replaces the local copy.
         */
        private var decodedChars = charArrayOf()
        private var useForward = true
        /**
         * Passed as the only argument to the reflected method whose Int result becomes the shift
         * subtracted from every output char.
         */
        private var magicKey = -5208804
        /**
         * flagValid selects the byte-key branch and useForward the char-key branch; when neither
         * is set, decryptString falls through to the int-key branch.
         */
        private var flagValid = true

        /**
         * Builds a string of count*2+1 bytes, beginning at seed*2+99 and adding EMPTY_BYTES
         * entries from index 4-offset*2 onward; the result goes into output[0].
         */
        private fun decodeName(seed: Byte, offset: Int, count: Int, output: Array<Any?>) {
            var keyIndex = 4 - offset * 2
            val keys = EMPTY_BYTES
            var value = seed * 2 + 99
            val last = count * 2
            val decoded = ByteArray(last + 1)
            var position: Int
            if (keys == null) {
                value += last
                keyIndex++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // each byte maps to the char with the same low eight bits
                    output[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value += keys[keyIndex]
                keyIndex++
                position = next
            }
        }

        /**
         * Results come back through output[0] rather than a return value; each branch ends by
         * writing the String there and returning.
         */
        private fun decryptString(offset: Int, byteKeys: ByteArray, charKeys: CharArray?, intKeys: IntArray?, output: Array<Any?>) {
            val evenCheck = 2 % 2
            val cursor = DecodeCursor()
            var chars = decodedChars
            // The mapper is invoked once per table char, so a 10-char table costs 10 reflective
            // calls per decode.
            if (chars != null) {
                val step = counterSecondary + 3
                counterPrimary = step % 128
                val length: Int
                val copy: CharArray
                var index: Int
                if (step % 2 != 0) {
                    length = chars.size
                    copy = CharArray(length)
                    index = 1
                } else {
                    length = chars.size
                    copy = CharArray(length)
                    index = 0
                }
                while (index < length) {
                    val c = chars[index]
                    // decoder methods are looked up once and cached by id
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(TextUtils.indexOf("", "") + 10,
                                    TextUtils.indexOf("", "", 0) + 74,
                                    (31282 - TextUtils.getTrimmedLength("")).toChar()) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    copy[index] = charValue
                    index++
                }
                chars = copy
            }

            // Computed before the branch choice, so every branch subtracts the same shift.
            val key = magicKey
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val decoderClass = ReflectionCache.loadClass(4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            Color.blue(0) + 1435, View.resolveSize(0, 0).toChar()) as Class<*>
                    // Only the lowest bit of seedValue feeds the name decoding, and high is one
                    // less than low.
                    val low = (seedValue and 1).toByte()
                    val high = (low - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(low, high.toInt(), high.toInt(), name)
                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }

            // Keys are read from last to first: with byteKeys [2, 5], result[0] is chars[5 +
            // offset] - shift and result[1] is chars[2 + offset] - shift.
            if (flagValid) {
                val step = counterPrimary + 69
                counterSecondary = step % 128
                step % 2
                // The output length equals the number of keys, whatever the table size.
                cursor.length = byteKeys.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = chars[byteKeys[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            // getThreadPriority returns -20..19, so adding 20 and shifting right
                            // by 6 gives 0 and classIndex is 4.
                            val classIndex = 4 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            // A positive elapsedRealtimeNanos yields 1490 - 1 = 1489, and a
                            // non-negative thread time yields a sign of 1, so the char argument is
                            // 0.
                            val helperClass = ReflectionCache.loadClass(classIndex,
                                    1490 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()) as Class<*>
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toInt(), name)
                            // The helper takes the cursor twice as Object parameters and is the
                            // only code in this branch that moves cursor.index, so the loop relies
                            // on it to advance.
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        // advances the cursor
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                output[0] = String(result)
                return
            }

            // Char keys are converted to their codes and offset is subtracted rather than added,
            // unlike the byte-key branch.
            if (useForward) {
                val step = counterSecondary + 85
                counterPrimary = step % 128
                val result: CharArray
                if (step % 2 != 0) {
                    cursor.length = charKeys!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 1
                } else {
                    cursor.length = charKeys!!.size
                    result = CharArray(cursor.length)
                    cursor.index = 0
                }
                while (cursor.index < cursor.length) {
                    result[cursor.index] = chars[charKeys[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        // This shares cache id -1829869348 with the byte-key branch, so whichever
                        // branch looks the helper up first stores the method the other reuses.
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val helperClass = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                                    MotionEvent.axisFromString("") + 1490,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()) as Class<*>
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toInt(), zero.toInt(), name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                output[0] = String(result)
                return
            }

            // Unlike the other branches, this loop advances cursor.index directly instead of
            // through the reflected helper.
            cursor.length = intKeys!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            val step = counterPrimary + 43
            counterSecondary = step % 128
            step % 2
            while (cursor.index < cursor.length) {
                // The int keys are read from last to first as in the byte-key branch, with offset
                // subtracted: keys [40, 130] and offset 127 give chars[3] - shift first, then
                // chars[-87], which is out of range and throws.
                result[cursor.index] = chars[intKeys[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            output[0] = String(result)
        }
    }

}
