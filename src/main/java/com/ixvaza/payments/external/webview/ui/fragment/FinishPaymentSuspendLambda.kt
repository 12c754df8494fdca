/*
 * Runs, as a two-argument coroutine block, the step that closes the payment screen: when the
 * Boolean it was created with is true, it puts ExternalPaymentResult.Finish into an Intent under a
 * key built at run time, sets that as the activity result, finishes the activity and plays a
 * slide-out transition. invoke casts its arguments and passes them to startWith, which calls
 * create to make a fresh instance holding the flag and then runs invokeSuspend on it at once. The
 * companion object holds counters that several methods update, plus decodeString, which builds the
 * key, and decodeName, which builds the names of the helper methods decodeString calls through
 * reflection.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.payments.external.model.ExternalPaymentResult
import com.ixvaza.utils.TransitionHelper
import java.io.Serializable
import java.lang.reflect.Method
import support.CharDecodeState
import support.ReflectionCache
import kotlin.Result
import support.SuspendBlock
import support.SuspendMarker
import kotlin.coroutines.Continuation
import kotlin.Unit

internal class FinishPaymentSuspendLambda(
    fragment: PaymentWebviewFragment,
    completion: Continuation<in FinishPaymentSuspendLambda>
) : SuspendBlock(2, completion as Continuation<Any?>), Function2<Any?, Any?, Any?> {
    private var label = 0
    /**
     * Set only by create from its Boolean argument, so an instance built directly by the
     * constructor keeps false and its invokeSuspend only returns Unit.
     */
    private var shouldFinish = false
    private var fragment: PaymentWebviewFragment = fragment

    override fun invokeSuspend(result: Any?): Any? {
        val ignored = 2 % 2
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // A failed result is rethrown before any work, so the activity is never given a result or
        // finished after an error.
        if (result is Result.Failed) {
            val next = flowCounter + 91
            // flowCounter and flowToggle are companion fields shared by every instance; each
            // update adds a positive step and takes % 128, so both stay within 0..127.
            flowToggle = next % 128
            val parity = next % 2
            throw result.error
        }
        // When the flag is false, nothing is sent and the block simply completes with Unit.
        if (shouldFinish) {
            val intent = Intent()
            val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 62
            val offset = android.os.Process.getGidForName("") + 276
            val rotation = 52 - TextUtils.indexOf("", '0', 0)
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            // The extra's name is not a literal: decodeString writes it as a String into out[0],
            // and it is interned before being used as the key.
            decodeString(length, offset, false, rotation, chars, out)
            intent.putExtra((out[0] as String).intern(), ExternalPaymentResult.Finish as Serializable)
            // The fragment may no longer have an activity; in that case no result is set and
            // nothing is finished, but the block still returns Unit.
            val activity = fragment.activity
            if (activity != null) {
                // -1 is the value of Activity.RESULT_OK; the result must be set before finish() so
                // the calling screen receives the Intent.
                activity.setResult(-1, intent)
                activity.finish()
                TransitionHelper.slideOverOutRightTransition(activity)
                val next = flowToggle + 7
                flowCounter = next % 128
                val parity = next % 2
            }
        }
        // There is no suspension point, so this never returns COROUTINE_SUSPENDED; every path that
        // does not throw ends here.
        return Unit
    }

    /**
     * Boxes the flag, has create build a new instance carrying it, and runs that instance straight
     * away with Unit as the resumed value, so the flag on this instance is not used.
     */
    private fun startWith(value: Boolean, completion: Continuation<*>): Any? {
        val ignored = 2 % 2
        val next = flowCounter + 121
        flowToggle = next % 128
        val parity = next % 2
        val created = create(java.lang.Boolean.valueOf(value), completion)
        if (parity == 0) {
            (created as FinishPaymentSuspendLambda).invokeSuspend(Unit)
            throw NullPointerException()
        }
        return (created as FinishPaymentSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * p1 must be a Boolean and p2 a Continuation, otherwise the casts throw ClassCastException;
     * the value returned is whatever startWith returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val ignored = 2 % 2
        val next = flowCounter + 81
        flowToggle = next % 128
        val parity = next % 2
        val value = p1 as Boolean
        val result: Any?
        if (parity == 0) {
            result = startWith(value, p2 as Continuation<*>)
            val alwaysFails = 7 / 0
        } else {
            result = startWith(value, p2 as Continuation<*>)
        }
        return result
    }

    /**
     * The new instance shares this instance's fragment but takes the given completion; value must
     * be a Boolean.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val ignored = 2 % 2
        val lambda = FinishPaymentSuspendLambda(fragment, completion as Continuation<in FinishPaymentSuspendLambda>)
        lambda.shouldFinish = value as Boolean
        val created = lambda as Continuation<Unit>
        val next = flowToggle + 23
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 240
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var flowCounter = 0
        private var flowToggle = 1
        /**
         * Passed as the second argument, next to each character's code, to the per-character
         * helper in decodeString.
         */
        private var charKey = 1640644220

        // Builds a string from shifted chars, each one passed through reflectively resolved helpers,
        // then optionally rotated and reversed.
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            val ignored = 2 % 2
            // state is passed twice to the second helper, and nothing in the loops below changes
            // state.index themselves, so each loop ends only if that helper advances the index.
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each source character is shifted by offset, then replaced by what the reflective
                // helper returns for its code and charKey.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Methods are cached in ReflectionCache under fixed integer keys, so the class
                    // lookup and the name decoding run only on the first call.
                    var method = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(4
                                - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0, 0) + 303,
                                Color.green(0).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), (b1 + 1).toByte().toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception, so its cause is rethrown when
                    // present; a throwable with no cause is rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                0) + 39, 407 - View.resolveSize(0, 0), TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toInt(), b1.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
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
            // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation,
                        state.rotation)
                System.arraycopy(copy, state.rotation, result, 0,
                        length - state.rotation)
                val next = decodeToggle + 65
                decodeCounter = next % 128
                val parity = next % 2
            }
            if (reverse) {
                val next = decodeCounter + 89
                decodeToggle = next % 128
                val reversed: CharArray
                if (next % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    // Fills reversed from the end of result, one index at a time as the helper
                    // advances state.index.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass((if (currentThreadTimeMillis
                                    < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 38,
                                    406 - ImageFormat.getBitsPerPixel(0), View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toInt(), b1.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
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
                result = reversed
            }
            // The decoded text is handed back through out[0], the only output of this method.
            out[0] = String(result)
        }

        private fun decodeName(offsetSeed: Short, lengthSeed: Int, valueSeed: Short, out: Array<Any?>) {
            // With all seeds zero, position starts at 4, value at 73 and size at 1; a positive
            // lengthSeed makes size negative and the array allocation throws.
            var position = 4 - offsetSeed * 4
            var value = 73 - valueSeed
            val source = NAME_BYTES
            val size = 1 - lengthSeed * 2
            val bytes = ByteArray(size)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + size
                position = next
            } else {
                index = 0
            }
            // Writes the current value as a byte and stops once size bytes exist; with size 1 it
            // returns after the first byte without reading source.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // This String constructor takes a high byte, here 0, so each byte becomes one
                    // char in the range 0..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each later byte is the previous value plus the next entry of source, read in
                // order from position.
                val b = source!![position]
                position++
                index = next
                value = b + value
            }
        }
    }
}
