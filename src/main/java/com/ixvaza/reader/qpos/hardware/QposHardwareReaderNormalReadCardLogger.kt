/*
 * When invoked with a LogElement, this object rebuilds a message, logs it through the element, and
 * then hands QposHardwareReaderNormalReadCardChildLogger to the element's withLowerChild. The flow
 * matches the child logger: logMessage picks the arguments by parity, decodeChars runs each table
 * char through three MethodCache helpers, and decodeString builds the helper names. It shares
 * MethodCache ids with the child logger, so a helper resolved by either logger is reused by both.
 */
package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.IndexHolder
import support.MethodCache
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal object QposHardwareReaderNormalReadCardLogger : getGCoreServiceId(1), Function1<LogElement, Unit> {
    /**
     * decodeString reads this array starting at index 3 * indexSeed + 4, one byte for each char
     * after the first.
     */
    private val lookupBytes = byteArrayOf()
    /**
     * lookupSize only supplies bits for the decodeString seeds: 131 and 5 is 1, and 131 and 0xe is
     * 2.
     */
    private val lookupSize = 131
    /**
     * These cursors are stepped only in the second pass and at exit, and they do not affect the
     * decoded text.
     */
    private var cursorA = 0
    private var cursorB = 1
    /**
     * Trace on first load: stateB 1 + 81 gives 82, stateA becomes 82, and the even sum skips the
     * throw.
     */
    private var stateA = 0
    private var stateB = 1

    /**
     * Every index offset + i below offset + length must fall inside this array.
     */
    private var table: CharArray = CharArray(0)
    /**
     * This key is passed unchanged as the third mix-helper argument.
     */
    private var key: Long = 9047634532863368258L

    init {
        val next = stateB + 81
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds a string from the encoded table; the helper methods are resolved reflectively and cached by id.
    private fun decodeChars(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
        // Both loops advance counter.index only through the reflected advance helper.
        val counter = IndexHolder()
        val values = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            val position =
                counter.index
            val encoded = table[offset + counter.index]
            try {
                val charArgs = arrayOf<Any?>(encoded.code)
                var charMethod = MethodCache.cache[-1345157123]
                if (charMethod == null) {
                    val helperClass = MethodCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 54,
                        1047 - KeyEvent.getDeadChar(0, 0),
                        View.combineMeasuredStates(0, 0).toChar()
                    ) as Class<*>
                    // 131 and 5 is 1, so second is 0; decodeString therefore gets lengthSeed 0 and
                    // builds a one-byte name.
                    val first = (lookupSize and 5).toByte()
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second.toInt(), name)
                    charMethod = helperClass.getMethod(name[0] as String, Int::class.java)
                    MethodCache.cache[-1345157123] = charMethod
                }
                // The char helper must be static and return a boxed Long for this cast to succeed.
                val longValue = (charMethod as Method).invoke(null, *charArgs) as Long
                val index = counter.index.toLong()
                val currentKey = key
                val seedValue = seed
                val mixArgs = arrayOf<Any?>(longValue, index, currentKey, seedValue.code)
                var mixMethod = MethodCache.cache[755399885]
                if (mixMethod == null) {
                    val classSeed = 4 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val helperClass = MethodCache.loadClass(
                        classSeed,
                        1620 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second.toInt(), name)
                    mixMethod = helperClass.getMethod(name[0] as String, Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    MethodCache.cache[755399885] = mixMethod
                }
                // Each mixed long is stored by position for the second pass to narrow.
                val mixed = (mixMethod as Method).invoke(null, *mixArgs) as Long
                values[position] =
                    mixed
                val advanceArgs = arrayOf<Any?>(counter, counter)
                var advanceMethod = MethodCache.cache[-688781509]
                if (advanceMethod == null) {
                    val helperClass = MethodCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 17,
                        935 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                    ) as Class<*>
                    // 131 and 0xe is 2 and second is 0, which again gives a one-byte name. The
                    // second-pass lookup repeats this computation, so either pass resolves the
                    // same method.
                    val first = (lookupSize and 0xe).toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second.toInt(), name)
                    advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache[-688781509] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                // This unwraps the InvocationTargetException from Method.invoke so that the
                // helper's own exception propagates.
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            val step = cursorA + 97
            cursorB = step % 128
            val position =
                counter.index
            // Only the low 16 bits of each long survive the Int and Char conversions.
            chars[position] = values[counter.index].toInt().toChar()
            try {
                val advanceArgs =
                    arrayOf<Any?>(counter, counter)
                var advanceMethod = MethodCache.cache[-688781509]
                if (advanceMethod == null) {
                    val complexValue = TypedValue.complexToFloat(0)
                    val helperClass = MethodCache.loadClass(
                        17 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                        Color.blue(0) + 935,
                        TextUtils.getTrimmedLength("").toChar()
                    ) as Class<*>
                    val first = (lookupSize and 0xe).toByte()
                    val second = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second.toInt(), name)
                    advanceMethod = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.cache[-688781509] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val s = String(chars)
        val exit = cursorB + 61
        cursorA = exit % 128
        // The result is handed back through out[0].
        out[0] = s
    }

    /**
     * Trace from a fresh object: stateB is 1, so entry is 16 and even. logMessage sets stateB to
     * 103, and exit stores 123 into stateB. Unlike in the child logger, the exit step here has no
     * parity check.
     */
    override fun invoke(p1: LogElement): Unit {
        val entry = stateB + 15
        stateA = entry % 128
        val parity = entry % 2
        // The message is logged and the child logger attached before the parity check, so both
        // happen even when the call then throws.
        logMessage(p1)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        val exit = stateA + 107
        stateB = exit % 128
        return result
    }

    private fun logMessage(element: LogElement) {
        // On a fresh object entry is 103, which is odd, so the else branch runs.
        val entry = stateA + 87
        stateB = entry % 128
        val parity = entry % 2
        val message: Any?
        if (parity == 0) {
            // MeasureSpec.getMode keeps only the top two bits, so getMode(1) is 0 and this offset
            // matches the other branch.
            val offset = View.MeasureSpec.getMode(1)
            // count is 122 shifted left by the double-tap timeout modulo 16.
            val count = 122 shl (ViewConfiguration.getDoubleTapTimeout() % 16)
            val group = ExpandableListView.getPackedPositionForGroup(1)
            val seed = (if (group < 1L) -1 else if (group == 1L) 0 else 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, count, seed, out)
            message = out[0]
        } else {
            val offset = View.MeasureSpec.getMode(0)
            // count is 33 minus the bits of the double-tap timeout above bit 15.
            val count = 33 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val group = ExpandableListView.getPackedPositionForGroup(0)
            val seed = (if (group < 0L) -1 else if (group == 0L) 0 else 1).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, count, seed, out)
            message = out[0]
        }
        // The cast requires decodeChars to have stored a String in out[0].
        element.log((message as String).intern())
        // Because this runs after log, this element's message is recorded before the child logger
        // is attached.
        element.withLowerChild(QposHardwareReaderNormalReadCardChildLogger)
    }

    // Builds a reflective method name from the lookup bytes, one byte per char.
    private fun decodeString(valueSeed: Byte, indexSeed: Short, lengthSeed: Int, out: Array<Any?>) {
        // The first byte written is 68 - valueSeed.
        var value = 68 - valueSeed
        val scaled = lengthSeed * 3
        val source =
            this.lookupBytes
        var sourceIndex = indexSeed * 3 + 4
        // The array size is 1 - 3 * lengthSeed: 0 gives one byte, -1 gives four, and any positive
        // lengthSeed gives a negative size, which throws NegativeArraySizeException.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        // position starts at -1 so that the first increment writes index 0, and the loop ends when
        // position reaches last, which is size - 1.
        var position = -1
        if (source == null) {
            val previous = sourceIndex
            sourceIndex++
            value = previous + -last
        }
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is the running value minus the next source byte.
            val delta = source[sourceIndex]
            sourceIndex++
            value += -delta
        }
    }

}
