/*
 * Runs as a two-argument coroutine block that collects the fragment view model's navigateBack flow
 * with collectLatest, passing its values to a NavigateBackHandler bound to the same fragment.
 * invokeSuspend is a label-driven state machine: state 0 starts collection and may return
 * COROUTINE_SUSPENDED, state 1 handles resumption after collection ends, and any other label
 * raises IllegalStateException with a message built by decode. decode and decodeName assemble
 * strings by arithmetic on character and byte inputs. They resolve helper methods by reflection
 * and cache them in ReflectionCache.methods under fixed integer keys. Companion counters are
 * shared by all instances.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import kotlin.Result
import kotlin.coroutines.Continuation
import o.CoroutineLambda
import o.CoroutineSignal
import support.DecodeState
import support.ReflectionCache
import kotlin.Unit

@Suppress("UNCHECKED_CAST")
internal class PasswordSuccessNavigationCollector(
    private val fragment: RecoverPasswordSuccessFragment,
    completion: Continuation<*>?,
) : CoroutineLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before collection starts and 1 once collectLatest has been called; invokeSuspend picks its
     * branch from this value each time it is entered.
     */
    private var label: Int = 0

    /**
     * Entered first with Unit, and later by the coroutine machinery with the outcome of the
     * suspended collectLatest call.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            val next = counterC + 51
            counterD = next % 128
            // label is only ever set to 0 or 1 in this class, so this branch runs only if label
            // holds some other value.
            if (state != 1) {
                val length = 47 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset = 235 - packedPosition.sign
                val rotation = 16 - ExpandableListView.getPackedPositionType(0L)
                val out = arrayOfNulls<Any>(1)
                decode(length, offset, false, rotation, charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
            // On resumption after collectLatest, a failure carries the exception the collection
            // ended with, and it is propagated to the caller.
            if (result is Result.Failure) {
                throw result.exception
            }
            val after = counterD + 1
            counterC = after % 128
        } else {
            if (result is Result.Failure) {
                val next = counterC + 7
                counterD = next % 128
                if (next % 2 == 0) {
                    val exception = result.exception
                    throw ArithmeticException("/ by zero")
                }
                throw result.exception
            }
            // The cast only widens the element type to match collectLatestCall's signature.
            val navigateBack = fragment.viewModel.navigateBack as Flow<Any?>
            val action = NavigateBackHandler(fragment, null)
            // label must be set before the call: if collectLatest suspends, the resumption
            // re-enters invokeSuspend and has to land in the state 1 branch instead of starting a
            // second collection.
            label = 1
            // The COROUTINE_SUSPENDED marker tells the caller that the block is paused; any other
            // return means collection already finished, and execution falls through to Unit.
            if (collectLatestCall(navigateBack, action, this) === suspended) {
                return suspended
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Builds a fresh instance through create and starts it with Unit, so every invocation begins
     * at label 0 regardless of this instance's own state.
     */
    private fun runLambda(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val next = counterD + 91
        counterC = next % 128
        val odd = next % 2
        val lambda = create(scope, completion) as PasswordSuccessNavigationCollector
        val unit = Unit.INSTANCE
        if (odd != 0) {
            lambda.invokeSuspend(unit)
            throw NullPointerException()
        }
        val value = lambda.invokeSuspend(unit)
        val after = counterC + 107
        counterD = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = counterC + 3
        counterD = next % 128
        val even = next % 2
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<in Unit>
        if (even == 0) {
            runLambda(scope, completion)
            throw NullPointerException()
        }
        val value = runLambda(scope, completion)
        val after = counterC + 19
        counterD = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * value, the coroutine scope, is ignored; the new instance needs only the fragment and the
     * completion to resume when it finishes.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PasswordSuccessNavigationCollector(fragment, completion) as Continuation<Unit>
        val next = counterD + 85
        counterC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return lambda
    }

    companion object {
        /**
         * Byte table read by decodeName; each step after the first subtracts one entry, so the
         * table must be long enough for the bytes a name asks for.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Only its low three bits are used, as key and 7, to seed decodeName; 241 and 7 gives 1,
         * so those calls pass seed 1 and start 0.
         */
        private const val key: Int = 241
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1
        /**
         * Passed unchanged as the second argument to the per-character transform method in decode.
         */
        private var counterE: Int = 1640644160

        // The suspending collectLatest seen as a plain function that takes the continuation last.
        private val collectLatestCall =
            (Flow<Any?>::collectLatest) as (Flow<Any?>, Any?, Any?) -> Any?

        // Rebuilds a string from encoded characters with reflectively loaded helpers.
        private fun decode(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray,
            out: Array<Any?>,
        ) {
            // DecodeState holds the loop index, the current character and the shift; it is also
            // handed to the reflective helper, so the loop shares its position with that call.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this loop body increments state.index; the loop advances only if the
            // reflectively invoked (Any, Any) helper changes it.
            while (state.index < length) {
                val next = counterA + 17
                counterB = next % 128
                state.current = encoded[state.index]
                // Each character starts as offset plus the encoded character's code, for example
                // offset 3 and code 65 give code 68, before the reflective transform replaces it.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val keyValue = counterE
                val charValue: Char = try {
                    // Lookups are cached under fixed integer keys: the first call loads the class
                    // through ReflectionCache.loadClass, builds the method name with decodeName,
                    // resolves it with getMethod and stores it, and later calls reuse the cached
                    // Method.
                    var method = ReflectionCache.methods[-697320721]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            4 - Color.blue(0),
                            303 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.blue(0).toChar(),
                        ) as Class<*>
                        val seed = 0.toByte()
                        val start = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), start.toShort(), start, name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, c.code, keyValue) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception, while other failures
                    // such as lookup or cast errors have no cause and are rethrown as they are.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    // Uses the same cache key as the calls in the reversal loop, so whichever runs
                    // first resolves the method for the others.
                    var method = ReflectionCache.methods[-1901586004]
                    if (method == null) {
                        val first = 38 - TextUtils.indexOf("", '0', 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            first,
                            elapsedRealtimeNanos.sign + 406,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        ) as Class<*>
                        val seed = (key and 7).toByte()
                        val start = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), start.toShort(), start, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: the tail receives the first shift characters and
            // the front receives the rest, so abcde with shift 2 becomes cdeab. shift must not
            // exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                val next = counterA + 11
                counterB = next % 128
            }
            // Builds the reversed characters in a separate array and swaps it in only after the
            // loop, because writing into chars in place would overwrite characters not yet read.
            if (reverse) {
                val next = counterA + 101
                counterB = next % 128
                val reversed: CharArray
                if (next % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    val step = counterA + 33
                    counterB = step % 128
                    if (step % 2 == 0) {
                        reversed[state.index] = chars[length - state.index + 1]
                        try {
                            var method = ReflectionCache.methods[-1901586004]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 407,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                ) as Class<*>
                                val seed = (key and 7).toByte()
                                val start = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed.toInt(), start.toShort(), start, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirror index: with length 3, positions 0, 1 and 2 read 2, 1 and 0, so
                        // abc becomes cba.
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = ReflectionCache.methods[-1901586004]
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 39
                                val second = 407 - Color.blue(0)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (elapsedCpuTime.sign - 1).toChar(),
                                ) as Class<*>
                                val seed = (key and 7).toByte()
                                val start = (seed - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed.toInt(), start.toShort(), start, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1901586004, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                chars = reversed
            }
            // The result is passed back through out[0] rather than as a return value, and callers
            // cast it to String.
            out[0] = String(chars)
        }

        // Builds a method name from the byte table.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
        private fun decodeName(seed: Int, count: Short, start: Byte, out: Array<Any?>) {
            // Trace: start 0 and count 0 give index 4 and size 1, so one byte holding seed plus 72
            // is written and the loop returns before touching the table.
            val table: ByteArray? = encodedBytes
            var index = start * 3 + 4
            // Negative counts lengthen the name: count -2 gives 1 + 8 = 9 bytes, while count 1
            // would give -3 and ByteArray throws.
            val size = 1 - count * 4
            var value = seed + 72
            val bytes = ByteArray(size)
            var position: Int
            if (table == null) {
                value = size + -index
                index++
                position = 0
            } else {
                position = 0
            }
            // Each pass stores the running value, stops once size bytes are written, and otherwise
            // subtracts the next table byte to get the following value.
            while (true) {
                val nextPosition = position + 1
                bytes[position] = value.toByte()
                if (nextPosition == size) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte to a char from 0 to 255 without using a charset.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![index]
                index++
                position = nextPosition
            }
        }
    }
}
