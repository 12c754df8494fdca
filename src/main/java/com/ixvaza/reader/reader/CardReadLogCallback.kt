/*
 * Builds a fixed log message from character data and writes it to the reader's log context each
 * time a card-read result arrives. invoke forwards to logCardResult, which passes length, offset,
 * shift and reverse values to decryptChars. That routine maps each character through two methods
 * found by reflection, then rotates and reverses the buffer, and returns the text through a
 * one-element array. Method names for the lookups come from decodeStringLiteral, and resolved
 * Method objects are cached in ReflectionRegistry.methodCache under fixed integer keys, so later
 * calls skip the lookup. Companion counters are shared by all instances.
 */
package com.ixvaza.reader.reader

import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase
import support.ReflectionRegistry
import kotlin.Unit

/**
 * Used as a one-argument function taking a ReadCardResult; the wrapped reader supplies the
 * LogElement that receives the message.
 */
internal class CardReadLogCallback(private val reader: MposReader) : LambdaBase(1), Function1<ReadCardResult, Unit> {
    companion object {
        private val stringData: ByteArray = byteArrayOf()
        private val stringKey: Int = 94
        /**
         * lastSequence is rewritten as (sequenceStep + constant) % 128 at several points in
         * decryptChars, so it stays in 0..127; sequenceStep itself is never reassigned in this
         * class.
         */
        private var lastSequence: Int = 0
        private var sequenceStep: Int = 1

        /**
         * stateA and stateB are rewritten as (other + constant) % 128 by invoke and logCardResult,
         * so each stays in 0..127 once written.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * Passed as the second argument to the first per-character reflected method; never
         * reassigned here.
         */
        private var seedValue: Int = 1640644309

        // Decodes the obfuscated characters in source and stores the resulting string in out[0].
        private fun decryptChars(
            length: Int,
            offset: Int,
            reverse: Boolean,
            shift: Int,
            source: CharArray,
            out: Array<Any?>
        ) {
            val parity = 2 % 2
            // Carries the loop index across the reflected calls, and holds the rotation amount
            // during the shift step.
            val state = CipherState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in the loop body increments state.index directly; the loop relies on the
            // second reflected call, which receives state, to move it forward.
            while (state.index < length) {
                val step = sequenceStep + 81
                lastSequence = step % 128
                val stepParity = step % 2
                state.value = source[state.index].code
                // Each output char starts as offset plus the source code unit, then is replaced by
                // what the first reflected method returns for it and seedValue.
                chars[state.index] = (offset + state.value).toChar()
                val index = state.index
                val current = chars[index]
                val key = seedValue
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // Looked up once and cached under a fixed key; on the first miss the class is
                    // resolved through ReflectionRegistry and the method name is built by
                    // decodeStringLiteral.
                    var method: Any? = ReflectionRegistry.methodCache[-697320721]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionRegistry.resolveClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
                            View.resolveSize(0, 0) + 303,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringLiteral(first.toShort(), second.toInt(), second.toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[index] = charValue
                try {
                    // The same CipherState object is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionRegistry.methodCache[-1901586004]
                    if (method == null) {
                        val first = (ViewConfiguration.getTapTimeout() shr 16) + 39
                        val complex = TypedValue.complexToFloat(0)
                        val cls = ReflectionRegistry.resolveClass(
                            first,
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 407,
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val low: Byte = -1
                        val high = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringLiteral(low.toShort(), high.toInt(), (high + 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-1901586004] = method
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
            // Left-rotates by shift: with length 5 and shift 2, "abcde" becomes "cdeab". shift
            // must not exceed length, or System.arraycopy throws IndexOutOfBoundsException.
            if (shift > 0) {
                val step = sequenceStep + 37
                lastSequence = step % 128
                val stepParity = step % 2
                state.shift = shift
                val array = CharArray(length)
                System.arraycopy(chars, 0, array, 0, length)
                System.arraycopy(array, 0, chars, length - state.shift, state.shift)
                System.arraycopy(array, state.shift, chars, 0, length - state.shift)
            }

            // Reverses the rotated buffer into a new array, so "cdeab" becomes "baedc"; as in the
            // first loop, state.index advances only through the reflected call.
            if (reverse) {
                val step = sequenceStep + 89
                lastSequence = step % 128
                val stepParity = step % 2
                val array = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    array[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Shares cache key -1901586004 with the first loop, so whichever loop runs
                        // first resolves the method and the other reuses it.
                        var method: Any? = ReflectionRegistry.methodCache[-1901586004]
                        if (method == null) {
                            val first = 39 - (ViewConfiguration.getTapTimeout() shr 16)
                            val second = 407 - KeyEvent.normalizeMetaState(0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionRegistry.resolveClass(
                                first,
                                second,
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()
                            ) as Class<*>
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeStringLiteral(low.toShort(), high.toInt(), (high + 1).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache[-1901586004] = method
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
                chars = array
            }
            out[0] = String(chars)
        }

        // Builds a string from the running sum of stringData and stores it in out[0].
        private fun decodeStringLiteral(start: Short, count: Int, base: Short, out: Array<Any?>) {
            // Output length is count * 2 + 1; with count 0 the loop writes a single byte and
            // returns before reading stringData.
            val size = count * 2 + 1
            val bytes: ByteArray? = stringData
            // The running value starts at base + 72; each later byte adds the next stringData
            // entry, and because position is incremented before each write, the first entry read
            // is at index start + 5.
            var value = base + 72
            var position = start + 4
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                written = 0
                value = position + size
            } else {
                written = 0
            }

            while (true) {
                position++
                val next = written + 1
                // toByte keeps only the low 8 bits, so the running sum may wrap without error.
                result[written] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = bytes!![position]
                written = next
                value += delta
            }
        }
    }

    /**
     * Delegates to logCardResult, updating stateB before the call and stateA after it.
     */
    override fun invoke(result: ReadCardResult): Unit {
        val parity = 2 % 2
        val step = stateA + 121
        stateB = step % 128
        val stepParity = step % 2
        logCardResult(result)
        val unitValue = Unit
        val endStep = stateB + 93
        stateA = endStep % 128
        val endParity = endStep % 2
        return unitValue
    }

    private fun logCardResult(result: ReadCardResult) {
        val parity = 2 % 2
        val step = stateA + 75
        stateB = step % 128
        val stepParity = step % 2

        // logContext es el LogElement
        val element: LogElement = reader.logContext
        // Arguments for decryptChars come from arithmetic on platform queries; for the shift,
        // complexToFraction(0, 0.0f, 0.0f) yields 0.0f, the sign term is 0, and shift is 29.
        val length = (android.os.Process.myPid() shr 22) + 38
        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 103
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val shift = 29 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val source = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptChars(length, offset, true, shift, source, out)
        // intern() returns the canonical String instance for the decoded text before it is handed
        // to LogElement.log.
        element.log((out[0] as String).intern())

        val endStep = stateA + 93
        stateB = endStep % 128
        val endParity = endStep % 2
    }
}
