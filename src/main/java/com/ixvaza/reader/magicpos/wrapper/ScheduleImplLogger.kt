/*
 * Writes four entries to a LogElement: the amount and currency code of a BigDecimalMoney, a
 * GardazoTransactionType and a boolean flag, each after a label string built at run time. Each
 * label comes from decodeString, which shifts characters by an offset, passes each one through a
 * static method found by reflection and cached in ReflectionCache, then may rotate and reverse the
 * result. The names of those reflective methods come from decodeBytes, which reads the companion
 * byte table. The companion counters are shared by all instances and are updated on every call.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import java.lang.reflect.Method
import decoding.DecodeState
import support.LambdaBase as FunctionBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

/**
 * Implements Function1 so that an instance can be passed as a one-argument callback. The argument
 * must be a LogElement, and the three constructor values are what gets logged.
 */
internal class ScheduleImplLogger(
    private val money: BigDecimalMoney,
    private val transactionType: GardazoTransactionType,
    private val isEnabled: Boolean
) : FunctionBase(1), Function1<Any?, Any?> {

    /**
     * Returns Unit after logging. Before and after the call it updates the shared counters modulo
     * 128; for example, with invokeCounter at 0 the first step sets invokeToggle to 59.
     */
    override fun invoke(value: Any?): Any? {
        val entryRound = invokeCounter + 59
        invokeToggle = entryRound % 128
        // A null argument, or one that is not a LogElement, throws at this cast before anything is
        // logged.
        logDetails(value as LogElement)
        val terminated = Unit
        val exitRound = invokeCounter + 3
        invokeToggle = exitRound % 128
        if (exitRound % 2 == 0) {
            val quotient = 71 / 0
        }
        return terminated
    }

    // Writes amount, currency, transaction type and flag to the log element
    private fun logDetails(element: LogElement) {
        Intrinsics.checkNotNullParameter(element, "")
        val amount = money.amount
        val builder = StringBuilder()
        // The length is 8 plus the fling velocity shifted right by 16, so any velocity below 65536
        // gives a length of 8. Color.blue(0) is 0, so the offset is 95.
        val amountLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
        val amountOffset = Color.blue(0) + 95
        val amountRotation = 5 - ExpandableListView.getPackedPositionType(0L)
        val amountChars = charArrayOf()
        val amountLabel = arrayOfNulls<Any>(1)
        decodeString(amountLength, amountOffset, false, amountRotation, amountChars, amountLabel)
        // The label goes first and the raw value is appended after it. Each of the four blocks
        // follows this same pattern and produces one log call.
        element.log(builder.append((amountLabel[0] as String).intern()).append(amount).toString())

        val code = money.currency.code
        val builder1 = StringBuilder()
        val currencyLength = (ViewConfiguration.getScrollBarSize() shr 8) + 14
        val currencyOffset = 99 - View.resolveSize(0, 0)
        val currencyRotation = 8 - (ViewConfiguration.getEdgeSlop() shr 16)
        val currencyChars = charArrayOf()
        val currencyLabel = arrayOfNulls<Any>(1)
        decodeString(currencyLength, currencyOffset, true, currencyRotation, currencyChars, currencyLabel)
        element.log(builder1.append((currencyLabel[0] as String).intern()).append(code).toString())

        val type = transactionType
        val builder2 = StringBuilder()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Only the sign of the scroll friction counts: positive gives 17, zero gives 18 and
        // negative gives 19.
        val typeLength = 18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val typeOffset = 104 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val typeRotation = 9 - View.combineMeasuredStates(0, 0)
        val typeChars = charArrayOf()
        val typeLabel = arrayOfNulls<Any>(1)
        decodeString(typeLength, typeOffset, false, typeRotation, typeChars, typeLabel)
        element.log(builder2.append((typeLabel[0] as String).intern()).append(type).toString())

        val enabled = this.isEnabled
        val builder3 = StringBuilder()
        val flagLength = 16 - Color.alpha(0)
        val flagOffset = KeyEvent.keyCodeFromString("") + 103
        val flagRotation = 5 - Gravity.getAbsoluteGravity(0, 0)
        val flagChars = charArrayOf()
        val flagLabel = arrayOfNulls<Any>(1)
        decodeString(flagLength, flagOffset, false, flagRotation, flagChars, flagLabel)
        element.log(builder3.append((flagLabel[0] as String).intern()).append(enabled).toString())

        // Feeds invokeToggle back into invokeCounter; for example, 59 + 73 = 132, and 132 % 128
        // gives 4.
        val round = invokeToggle + 73
        invokeCounter = round % 128
        if (round % 2 != 0) {
            throw NullPointerException()
        }
    }

    private companion object {
        /**
         * Supplies the per-step deltas that decodeBytes adds together when it asks for a length
         * above zero.
         */
        private val byteTable = byteArrayOf()
        private const val byteSeed = 91
        private var stringCounter = 0
        private var stringToggle = 1
        private var invokeCounter = 0
        private var invokeToggle = 1
        /**
         * Passed as the second int argument to the reflective character decoder on every
         * character.
         */
        private val charKey = 1640644310

        // Decodes a label: shifts each char, maps it through a reflective decoder,
        // then optionally rotates and reverses the result
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            chars: CharArray,
            out: Array<Any?>
        ) {
            // The state object carries the index, the current character and the rotation. Nothing
            // in either loop below increments state.index, so the loops depend on the reflective
            // step method, which gets this state as both of its arguments, to advance it.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val round = stringToggle + 95
                stringCounter = round % 128
                state.current = chars[state.index].code
                // Adds the offset to the input character code; with an offset of 95 and a code of
                // 3, the slot holds code 98 before decoding.
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = result[position]
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = charKey
                    args[0] = encoded.code
                    // The method is cached under a fixed key, so only the first character of the
                    // first label pays for class resolution and getMethod. Later calls reuse the
                    // cached Method.
                    var method = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val decoderClass = ReflectionCache.resolveClass(
                            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ExpandableListView.getPackedPositionChild(0L) + 304,
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), zero.toShort(), (zero + 1).toByte(), name)
                        method = decoderClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    // The receiver is null, so the resolved method must be static; it takes two
                    // ints and returns a Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause lets the decoder's own
                    // exception reach the caller.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This is the same cache key used in the reverse loop below, so whichever loop
                    // runs first resolves the step method for both.
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val stepClass = ReflectionCache.resolveClass(
                            39 - ExpandableListView.getPackedPositionGroup(0L),
                            407 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), zero.toShort(), zero, name)
                        method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the array left by the given amount; for length 8 and rotation 5, ABCDEFGH
            // becomes FGHABCDE. A rotation larger than the length makes System.arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                val round = stringCounter + 107
                stringToggle = round % 128
                state.rotation = rotation
                // The copy is needed because the two arraycopy calls below overwrite the slots of
                // result that they read from.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Fills a new array from the end of result backwards, so the rotated text is read in
            // reverse order. The step method again has to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val slopOffset = TextUtils.lastIndexOf("", '0') + 40
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val stepClass = ReflectionCache.resolveClass(
                                slopOffset,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 406,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), zero.toShort(), zero, name)
                            method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The single-slot out array is how the decoded string gets back to the caller.
            out[0] = String(result)
        }

        // Builds a name from the byte table as a running sum of deltas
        private fun decodeBytes(offset: Int, length: Short, seed: Byte, out: Array<Any?>) {
            // Every call in this class passes a length of 0, so the byte array has one entry equal
            // to 73 minus seed. The loop returns on its first pass without reading the table.
            var position = 4 - offset * 4
            val table = byteTable
            var value = 73 - seed
            val doubled = length * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (table == null) {
                index = 0
                value = position + last
                position++
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This deprecated String constructor takes a high byte; with 0, each byte
                    // becomes a char from 0 to 255 instead of being decoded as UTF-8.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value += table[position]
                position++
            }
        }
    }
}
