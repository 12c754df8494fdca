/*
 * Collects the fragment view model's completeNavigation flow with collectLatest and hands each
 * emitted value to a Collector built for the same fragment. invokeSuspend is a two-state machine:
 * state 0 starts the collection and returns the suspension marker if collectLatest suspends, and
 * state 1 finishes once the collection ends. invoke and createAndInvoke build a fresh instance
 * through create and run its first step. The companion holds counters that are shared by all
 * instances and kept below 128 by modulo. It also holds decode and decodeName, which build strings
 * through methods found by reflection and cached in ReflectionCache under fixed integer keys.
 */
package com.ixvaza.payments.external.webview.ui.fragment

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt
import kotlin.coroutines.Continuation
import o.CoroutineSingletons
import support.DecodeState
import support.ReflectionCache
import o.Result
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit

@Suppress("DEPRECATION", "UNCHECKED_CAST", "DIVISION_BY_ZERO", "UNUSED_VARIABLE")
internal class CollectNavigationContinuation(
    private val fragment: PaymentWebviewFragment,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume label: 0 before the collection starts and 1 after collectLatest has been called; any
     * other value reaches the branch that throws IllegalStateException with a decoded message.
     */
    private var state: Int = 0

    /**
     * result is the value the coroutine machinery resumes with. A Result.Failure is rethrown in
     * both states, so an error from the collection reaches this coroutine's caller.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        // Guard counter; the even branch aborts.
        val entry = tokenCounter + 63
        // The modulo keeps slotCounter in 0..127; for example, tokenCounter 0 gives entry 63, so
        // slotCounter is 63 and the odd value lets execution continue.
        slotCounter = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                if (result is Result.Failure) {
                    throw result.exception
                }
                // The cast is needed because collectLatest takes a Flow; collectLatest cancels the
                // handling of a previous value when a newer one arrives.
                val completeNavigation = fragment.viewModel.completeNavigation as Flow<Any?>
                val action = Collector(fragment, null) as Function2<Any?, Any?, Any?>
                // The label is set before the call so that a resumption after suspension enters
                // branch 1 instead of starting a second collection.
                state = 1
                // Passing this as the continuation makes this object the one resumed when the
                // collection ends; returning COROUTINE_SUSPENDED tells the caller to wait for that
                // resumption.
                if (FlowKt.collectLatest(completeNavigation, action, this as Continuation<Any?>) === suspended) {
                    val check = tokenCounter + 15
                    slotCounter = check % 128
                    if (check % 2 == 0) {
                        val crash = 96 / 0
                    }
                    return suspended
                }
            }
            // Reached on resumption after the collection completes or fails; on success it falls
            // through to Unit.
            1 -> {
                if (result is Result.Failure) {
                    throw result.exception
                }
            }
            else -> {
                // decode writes its result into the one-element array, which is read back as the
                // exception message.
                val message = arrayOfNulls<Any>(1)
                decode(intArrayOf(), true, byteArrayOf(), message)
                throw IllegalStateException((message[0] as String).intern())
            }
        }
        // Reached when collectLatest returned without suspending, or after a successful resumption
        // in state 1.
        return Unit.INSTANCE
    }

    /**
     * The value argument is ignored; the new instance starts at state 0, bound to the same
     * fragment and resuming the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val created = CollectNavigationContinuation(fragment, completion) as Continuation<Unit>
        val check = tokenCounter + 121
        slotCounter = check % 128
        return created
    }

    /**
     * Entry point used when this runs as a (CoroutineScope, Continuation) lambda; the arguments
     * are cast and passed on to createAndInvoke.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val check = tokenCounter + 73
        slotCounter = check % 128
        val parity = check % 2
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<in Unit>
        if (parity == 0) {
            createAndInvoke(scope, completion)
            throw NullPointerException()
        }
        return createAndInvoke(scope, completion)
    }

    /**
     * A fresh instance is created instead of reusing this one, so every launch starts at state 0.
     * Unit is passed as the initial result and is not a Result.Failure, so state 0 goes on to
     * start the collection.
     */
    private fun createAndInvoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        val check = tokenCounter + 113
        slotCounter = check % 128
        val parity = check % 2
        val lambda = create(p1, p2) as CollectNavigationContinuation
        val rv: Any?
        if (parity == 0) {
            rv = lambda.invokeSuspend(Unit.INSTANCE)
            val crash = 95 / 0
        } else {
            rv = lambda.invokeSuspend(Unit.INSTANCE)
        }
        return rv
    }

    companion object {
        private val keyBase : Int = 42

        /**
         * slotCounter, sequenceA, sequenceB and tokenCounter live in the companion, so every
         * instance and both decoders read and update the same values.
         */
        private var slotCounter : Int = 1

        private val encodedTable : ByteArray = byteArrayOf(
        )

        private var sequenceA : Int = 0

        private var sequenceB : Int = 1

        private var tokenCounter : Int = 0

        private var chars : CharArray? = charArrayOf(
        )

        // Builds a string from the character table; params holds offset, length, shift and rotation.
        private fun decode(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // state.index is the loop counter in the masking, reverse and shift passes; in the
            // masking pass it is advanced by the reflective helper.
            val state = DecodeState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = chars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    try {
                        // Each helper method is looked up once and then cached under its key, so
                        // later characters skip the class loading and name decoding.
                        var method = ReflectionCache.methods.get(-647888390)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1434,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-647888390, method)
                        }
                        // Every character of chars passes through this single-int helper before
                        // any slicing, so the offset taken below indexes the mapped table.
                        mapped[i] = (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // The invoked helper's own exception is rethrown instead of the reflection
                        // wrapper around it.
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var decoded = CharArray(length)
            // offset plus length must fit within the source array, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, decoded, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val step = sequenceA + 113
                    sequenceB = step % 128
                    // The step parity decides which mask value selects the first helper. For
                    // example, sequenceA 0 gives step 113, which is odd, so a mask byte of 1 takes
                    // this branch.
                    if (if (step % 2 == 0) mask[state.index].toInt() == 0 else mask[state.index].toInt() == 1) {
                        val index = state.index
                        val current = decoded[state.index]
                        try {
                            var method = ReflectionCache.methods.get(-2099486902)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 24,
                                    TextUtils.indexOf("", "", 0, 0) + 1335,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-2099486902, method)
                            }
                            masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = state.index
                        val current = decoded[state.index]
                        try {
                            var method = ReflectionCache.methods.get(-195520454)
                            if (method == null) {
                                val first = 4 - (ViewConfiguration.getTouchSlop() shr 8)
                                val second = TextUtils.indexOf("", '0', 0) + 1474
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 3, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-195520454, method)
                            }
                            masked[index] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val next = sequenceB + 69
                        sequenceA = next % 128
                    }
                    // Feeds this output character into the next position's helper call.
                    previous = masked[state.index]
                    // Advances state.index through the reflective helper.
                    try {
                        var method = ReflectionCache.methods.get(470937585)
                        if (method == null) {
                            val first = 4 - Color.argb(0, 0, 0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                first,
                                1489 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                TextUtils.getOffsetBefore("", 0).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 2, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(470937585, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = masked
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
            // becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, decoded, split, rotation)
                System.arraycopy(copy, rotation, decoded, 0, split)
            }
            // Reverses the current characters, so it acts on the output of masking and rotation.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    state.index = state.index + 1
                }
                decoded = reversed
            }
            // Subtracts the shift from each character code; for example, a shift of 3 turns 'd'
            // into 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    val step = sequenceB + 25
                    sequenceA = step % 128
                    decoded[state.index] = (decoded[state.index].code - params[2]).toChar()
                    state.index = state.index + 1
                }
            }
            // The result goes back through out[0] because the function returns nothing.
            out[0] = String(decoded)
        }

        // Builds a method name from encodedTable.
        private fun decodeName(seed: Int, size: Short, base: Int, out: Array<Any?>) {
            val table = encodedTable
            // Reading starts at table position 4 minus twice the seed, and the name has size times
            // 4 plus 1 bytes.
            var position = 4 - seed * 2
            var value = base + 118
            val length = size * 4 + 1
            val bytes = ByteArray(length)
            if (table == null) {
                val start = position
                position++
                value = start + -length
            }
            // With size 0 the length is 1, so only the first byte, base plus 118, is written and
            // the table is never read.
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                    // characters as bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table entry; only the low
                // eight bits of value are kept when it is stored.
                val delta = table[position]
                position++
                value += -delta
                index = next
            }
        }
    }
}
