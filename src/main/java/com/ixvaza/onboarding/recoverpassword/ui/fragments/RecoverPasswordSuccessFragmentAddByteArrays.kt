/*
 * Implements a suspending lambda that asks LifecycleRepeater to run
 * RecoverPasswordSuccessFragmentStartedBlock against the fragment's lifecycle at the STARTED
 * stage, then completes with Unit. invoke casts its arguments and hands them to start, which
 * builds a fresh instance through create and drives it with invokeSuspend. invokeSuspend is a
 * two-state machine keyed by label: 0 is the first run and 1 is the resume after suspension.
 * Companion fields hold counters shared by all instances, and decodeString and decodeName rebuild
 * text and method names from tables. Helper methods are resolved by reflection and kept in
 * ReflectionCache.methodCache, so a lookup repeats only while its id has no entry.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import o.CoroutineMarker
import support.DecodeCursor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import o.LifecycleRepeater
import support.ReflectionCache
import kotlin.Result
import o.SuspendBlock
import kotlin.Unit

/**
 * Coroutine body that runs [RecoverPasswordSuccessFragmentStartedBlock] on the fragment's
 * lifecycle while it is at least started.
 */
internal class RecoverPasswordSuccessFragmentRepeatOnStarted internal constructor(
    private val fragment: RecoverPasswordSuccessFragment,
    completion: Continuation<Any?>?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State of the machine: 0 before the first run, then set to 1 just before the hand-off to
     * repeatOnStage, so the resume takes the other branch.
     */
    private var label = 0

    /**
     * Called first by start with Unit, then again with the outcome of the suspended call; it
     * returns COROUTINE_SUSPENDED while the repeat is pending, otherwise Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val zero = 2 % 2
        val step = branchStep + 103
        branchSeed = step % 128
        if (step % 2 != 0) {
            val pending = CoroutineMarker.COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        // Read once so that the final comparison uses the same marker the suspended call returned.
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val state = label
        // A nonzero label means a resume; only 1 is valid, and any other value ends in an
        // IllegalStateException.
        if (state != 0) {
            val resumeStep = branchStep + 63
            branchSeed = resumeStep % 128
            if (if (resumeStep % 2 != 0) state != 1 else state != 1) {
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127
                val indices = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                // The exception message is rebuilt into out[0] by decodeString rather than held as
                // a literal.
                decodeString(length, indices, null, null, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // On resume, a failed Result from the repeat is rethrown so the caller sees the
            // original exception; a success falls through to Unit.
            if (result is Result.Failure) {
                throw result.exception
            }
        } else {
            // On the first run, a failure passed in is rethrown before any lifecycle work starts.
            if (result is Result.Failure) {
                val failureStep = branchSeed + 111
                branchStep = failureStep % 128
                if (failureStep % 2 == 0) {
                    val exception = result.exception
                    val trap = 62 / 0
                    throw exception
                }
                throw result.exception
            }
            // The fragment's own lifecycle is the one whose STARTED stage gates the block.
            val owner = fragment as LifecycleOwner
            val stage = Lifecycle.State.STARTED
            @Suppress("UNCHECKED_CAST")
            val block = RecoverPasswordSuccessFragmentStartedBlock(fragment, null) as Function2<Any?, Any?, Any?>
            // Passing this as the continuation makes the suspended call resume into invokeSuspend,
            // where label decides the branch.
            @Suppress("UNCHECKED_CAST")
            val continuation = this as Continuation<Any?>
            // Must be set before the call: if it suspends, the later resume needs label 1 to skip
            // straight to the result check.
            label = 1
            var outcome = LifecycleRepeater.repeatOnStage(owner.getLifecycle(), stage, block, continuation)
            // Any outcome other than the suspension marker is replaced with Unit, so the check
            // below returns early only when suspended.
            if (outcome == CoroutineMarker.COROUTINE_SUSPENDED) {
                val suspendStep = branchStep + 103
                branchSeed = suspendStep % 128
                val suspendParity = suspendStep % 2
            } else {
                outcome = Unit.INSTANCE
            }
            // Returning the marker tells the caller that this object will be resumed later.
            if (outcome == suspended) {
                val returnStep = branchSeed + 77
                branchStep = returnStep % 128
                val returnParity = returnStep % 2
                return suspended
            }
        }
        return Unit.INSTANCE
    }

    /**
     * Runs a new instance made by create rather than this one, so every invoke begins with label
     * 0.
     */
    private fun start(scope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        val zero = 2 % 2
        val step = branchSeed + 109
        branchStep = step % 128
        val parity = step % 2
        val lambda = create(scope, completion) as RecoverPasswordSuccessFragmentRepeatOnStarted
        if (parity == 0) {
            lambda.invokeSuspend(Unit.INSTANCE)
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Entry point for calls with (scope, continuation); the casts are unchecked, so wrong argument
     * types fail here with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val zero = 2 % 2
        val step = branchSeed + 3
        branchStep = step % 128
        val parity = step % 2
        @Suppress("UNCHECKED_CAST")
        val outcome = start(p1 as CoroutineScope, p2 as Continuation<in Unit>)
        val nextStep = branchSeed + 65
        branchStep = nextStep % 128
        val nextParity = nextStep % 2
        return outcome
    }

    /**
     * Only the fragment is copied; value is not used, and completion becomes the new instance's
     * parent continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val zero = 2 % 2
        @Suppress("UNCHECKED_CAST")
        val lambda = RecoverPasswordSuccessFragmentRepeatOnStarted(
            fragment,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
        val step = branchStep + 27
        branchSeed = step % 128
        if (step % 2 != 0) {
            val trap = 28 / 0
        }
        return lambda
    }

    companion object {
        /**
         * Delta table read by decodeName, starting from the position it computes.
         */
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 66
        private var decodeCounter = 0
        private var decodeBase = 1
        /**
         * branchSeed and branchStep are kept in 0..127 by % 128 and advanced by each member
         * function; as companion fields they are shared across instances.
         */
        private var branchSeed = 0
        private var branchStep = 1
        /**
         * Source characters; when not null, decodeString first maps each one through a
         * reflectively loaded helper.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * useByteIndices is checked before this flag, and the int path runs only when both are
         * false.
         */
        private var useCharIndices = true
        /**
         * Passed through a second helper to get the value subtracted from every output character.
         */
        private var charOffsetSeed = -5208620
        private var useByteIndices = true

        /**
         * Decodes a string from [charTable], reading the table positions in reverse order from
         * whichever index array the flags select; reflective helpers are cached in
         * [ReflectionCache.methodCache].
         */
        private fun decodeString(
            offset: Int,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            intIndices: IntArray?,
            out: Array<Any?>
        ) {
            val zero = 2 % 2
            // Holds index and length; in the byte and char paths only the reflective helper,
            // called with (cursor, cursor), moves index, while the int path increments it
            // directly.
            val cursor = DecodeCursor()
            var table = charTable
            // With a null table the mapping step is skipped, and table stays null for the reads
            // below.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Cached under a fixed id; on a miss the class comes from
                        // ReflectionCache.loadClass with arguments computed from platform calls,
                        // and the method is stored back.
                        var method = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val classId = 9 - Process.getGidForName("")
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.loadClass(
                                classId,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 73,
                                (Color.alpha(0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's failure in InvocationTargetException;
                        // rethrowing its cause surfaces the helper's own exception.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                table = decoded
            }
            // intValue is the single amount subtracted from every decoded character on all three
            // paths.
            val seed = charOffsetSeed
            val intValue = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val classId = 4 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val classOffset = TextUtils.indexOf("", "", 0, 0) + 1435
                    val uptime = SystemClock.uptimeMillis()
                    val loaded = ReflectionCache.loadClass(
                        classId,
                        classOffset,
                        ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 1, nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: output position i reads the index array from its end, at length-1-i, adds
            // offset to choose a table entry, and subtracts intValue. For example, indices [3, 7]
            // with offset 2 give table[9]-intValue, then table[5]-intValue.
            if (useByteIndices) {
                val step = decodeBase + 117
                decodeCounter = step % 128
                val parity = step % 2
                // byteIndices must be non-null whenever this flag is set, or !! throws
                // NullPointerException.
                cursor.length = byteIndices!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    chars[cursor.index] =
                        (table!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val loaded = ReflectionCache.loadClass(
                                5 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                View.getDefaultSize(0, 0) + 1489,
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes out through out[0] because the function returns nothing; its
                // length equals the index array's length.
                out[0] = String(chars)
                return
            }
            // Char path: the same reverse order, but offset is subtracted from each index
            // character's code instead of added.
            if (useCharIndices) {
                cursor.length = charIndices!!.size
                val chars = CharArray(cursor.length)
                cursor.index = 0
                val step = decodeBase + 57
                decodeCounter = step % 128
                val parity = step % 2
                while (cursor.index < cursor.length) {
                    chars[cursor.index] =
                        (table!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val loaded = ReflectionCache.loadClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                                1488 - KeyEvent.getModifierMetaStateMask().toByte(),
                                View.resolveSizeAndState(0, 0, 0).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
                return
            }
            // Fallback path for int indices: offset is subtracted, and the loop advances the
            // cursor itself without a reflective helper.
            cursor.length = intIndices!!.size
            val chars = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                chars[cursor.index] =
                    (table!![intIndices[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                cursor.index++
            }
            out[0] = String(chars)
        }

        /** Builds a method name from [nameBytes], one character per step of the running value. */
        private fun decodeName(seed: Int, count: Short, step: Byte, out: Array<Any?>) {
            // The first byte written is step*2+99; each later byte subtracts the next table entry
            // from the running value, reading from position 4-seed*2 onward.
            var value = step * 2 + 99
            var position = 4 - seed * 2
            val table = nameBytes
            val last = count * 4
            // The output holds count*4+1 bytes, so the loop reads exactly count*4 table entries.
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                var next = position
                next++
                index = -1
                value = -position + value
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                // With count 0, as both calls in this class pass, the loop stops after the first
                // byte, and the name is one character derived from step alone.
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one character, so the name has last+1
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[position]
                position++
                value = -delta + value
            }
        }
    }
}
