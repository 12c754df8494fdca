/*
 * When invoked with a LogElement, this object rebuilds a message string at run time and passes it
 * to that element's log method. logMessage chooses the decodeChars arguments from the parity of a
 * shared counter. decodeChars maps each table char through three helper methods fetched through
 * MethodCache, and decodeString supplies those helpers' names from lookupBytes. The counters
 * stateA, stateB, cursorA and cursorB persist across calls and wrap modulo 128, and at some points
 * their parity makes init or invoke throw.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.IndexHolder
import support.MethodCache
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

/**
 * As a Function1<LogElement, Unit> singleton, this one object and its counters are shared by every
 * caller that receives it.
 */
internal object QposHardwareReaderNormalReadCardChildLogger : getGCoreServiceId(1), Function1<LogElement, Unit> {
    /**
     * decodeString reads this array from index 4 - 4 * indexSeed onward, one byte for each char
     * after the first.
     */
    private val lookupBytes = byteArrayOf()
    private val lookupSize = 150
    /**
     * cursorA and cursorB are only stepped modulo 128 inside decodeChars and feed nothing into the
     * decoded text.
     */
    private var cursorA = 0
    private var cursorB = 1
    /**
     * stateA and stateB are handed between init, invoke and logMessage; each step adds a constant
     * and keeps the sum modulo 128.
     */
    private var stateA = 0
    private var stateB = 1

    /**
     * decodeChars reads table[offset + i] for every i below length, so offset + length must not
     * exceed table.size.
     */
    private var table: CharArray = CharArray(0)
    /**
     * This value is passed unchanged as the third argument of the mix helper for every char.
     */
    private var key: Long = -7366223170432766824L

    /**
     * On first load stateA is 0, so next is 1 and stateB becomes 1, and the odd sum skips the
     * throw.
     */
    init {
        val next = stateA + 1
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds a string from the encoded table; the helper methods are resolved reflectively and cached by id.
    private fun decodeChars(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
        // counter.index is never incremented here. Both loops move forward only through the
        // advance helper, which is invoked with counter as both arguments, so the loops end only
        // if that helper raises the index.
        val counter = IndexHolder()
        val values = LongArray(length)
        counter.index = 0
        val start = cursorB + 91
        cursorA = start % 128
        // The first pass turns each table char into a long, first through the char helper and then
        // through the mix helper, and stores each result at its position.
        while (counter.index < length) {
            val step = cursorA + 57
            cursorB = step % 128
            val position = counter.index
            val encoded = table[offset + counter.index]
            try {
                val charArgs = arrayOf<Any?>(encoded.code)
                // Each Method is resolved once per cache id. The sibling logger in this package
                // uses the same ids, so whichever logger resolves a helper first fills the entry
                // for both.
                var charMethod = MethodCache.cache[-1345157123]
                if (charMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // The class is located by three arguments computed from platform calls, and
                    // the result is cast to Class, so loadClass must return one.
                    val helperClass = MethodCache.loadClass(
                        54 - Drawable.resolveOpacity(0, 0),
                        1047 - View.getDefaultSize(0, 0),
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // With lengthSeed 0, size is 0 * 2 + 1, so the helper name is a single byte.
                    decodeString(first, second.toInt(), (second - 1).toByte(), name)
                    // The helper is looked up as a public method taking an int and invoked with a
                    // null receiver, so it must be static.
                    charMethod = helperClass.getMethod(name[0] as String, Int::class.java)
                    MethodCache.cache[-1345157123] = charMethod
                }
                // This cast requires the helper to return a boxed Long.
                val longValue = (charMethod as Method).invoke(null, *charArgs) as Long
                val index = counter.index.toLong()
                val currentKey = key
                val seedValue = seed
                // The argument order matches the getMethod signature below: the long value, the
                // index as a long, the key, and the seed code as an int.
                val mixArgs = arrayOf<Any?>(longValue, index, currentKey, seedValue.code)
                var mixMethod = MethodCache.cache[755399885]
                if (mixMethod == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val helperClass = MethodCache.loadClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1620,
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toInt(), (second - 2).toByte(), name)
                    mixMethod = helperClass.getMethod(name[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    MethodCache.cache[755399885] = mixMethod
                }
                val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Long
                values[position] =
                    mixed
                val advanceArgs = arrayOf<Any?>(counter, counter)
                var advanceMethod = MethodCache.cache[-688781509]
                if (advanceMethod == null) {
                    val helperClass = MethodCache.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                        935 - TextUtils.indexOf("", "", 0),
                        (android.os.Process.getGidForName("") + 1).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toInt(), second, name)
                    advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache[-688781509] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and e itself is thrown
                // when there is no cause.
                throw e.cause ?: e
            }
        }
        // The second pass keeps only the low 16 bits of each long; for example, 0x10041L becomes
        // Int 65601 and then Char 65, which is 'A'.
        val chars = CharArray(length)
        // The index is reset because the first pass left it at length, and the second pass must
        // start at position 0.
        counter.index = 0
        while (counter.index < length) {
            val position =
                counter.index
            chars[position] = values[counter.index].toInt().toChar()
            try {
                val advanceArgs =
                    arrayOf<Any?>(counter, counter)
                var advanceMethod = MethodCache.cache[-688781509]
                if (advanceMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val helperClass = MethodCache.loadClass(
                        (android.os.Process.myTid() shr 22) + 17,
                        935 - Drawable.resolveOpacity(0, 0),
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toInt(), second, name)
                    advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache[-688781509] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The caller reads the result from out[0].
        out[0] = String(chars)
    }

    /**
     * Trace from a fresh object: stateB is 1, so entry is 6 and even. logMessage moves stateB to
     * 83, exit is then 176, stateA becomes 48, and the even sum lets the call return Unit.
     */
    override fun invoke(p1: LogElement): Unit {
        val entry = stateB + 5
        stateA = entry % 128
        val parity = entry % 2
        // logMessage runs before the parity check, so the message is logged even on a call that
        // then throws.
        logMessage(p1)
        val result = Unit
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        // This uses stateB as logMessage left it, not the value read at entry.
        val exit = stateB + 93
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    private fun logMessage(element: LogElement) {
        // The parity of stateA + 45 selects which set of arguments is decoded.
        val entry = stateA + 45
        stateB = entry % 128
        val parity = entry % 2
        val message: String
        if (parity == 0) {
            // PointF.length(1, 0) is 1, so offset is 1. With a thread time above -1, 33 % 1 makes
            // count 0, and this branch decodes an empty string.
            val pointLength = PointF.length(1.0f, 0.0f)
            val offset = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
            val threadTime = SystemClock.currentThreadTimeMillis()
            val count = 33 % (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            // Int shifts use only the low five bits of the distance, so ushr 44 shifts by 12.
            val seed = (ViewConfiguration.getLongPressTimeout() ushr 44).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, count, seed, out)
            message = out[0] as String
        } else {
            // The length of (0, 0) is 0, so offset is 0, and a thread time above -1 gives a count
            // of 35.
            val pointLength = PointF.length(0.0f, 0.0f)
            val offset = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
            val threadTime = SystemClock.currentThreadTimeMillis()
            val count = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 34
            // shr 16 keeps only the bits of the long-press timeout above bit 15 as the seed.
            val seed = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, count, seed, out)
            message = out[0] as String
        }
        // Interning makes equal messages share one String instance.
        element.log(message.intern())
        // This leaves stateB set for the exit computation in invoke.
        val exit = stateA + 77
        stateB = exit % 128
    }

    // Builds a reflective method name from the lookup bytes, one byte per char.
    private fun decodeString(indexSeed: Byte, valueSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
        val source =
            this.lookupBytes
        // Because the index is incremented before each read, the first byte read is source[4 - 4 *
        // indexSeed].
        var sourceIndex = 3 - indexSeed * 4
        var value =
            valueSeed + 66
        // This is the output length: lengthSeed 0 gives one byte, and each further unit adds two.
        val size = lengthSeed * 2 + 1
        val bytes = ByteArray(size)
        var position: Int
        if (source == null) {
            value = sourceIndex + -value
            position = 0
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            // The first byte is valueSeed + 66 truncated to a byte; each later byte is the
            // previous value minus the next source byte.
            bytes[position] = value.toByte()
            sourceIndex++
            if (next == size) {
                // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                // string length equals size.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += -source[sourceIndex]
            position = next
        }
    }

}
