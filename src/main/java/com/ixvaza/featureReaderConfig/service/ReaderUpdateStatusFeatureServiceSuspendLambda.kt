/*
 * Runs the service's addReaderToCacheIfUpdateIsAvailable step as a restartable coroutine for one
 * reader and flexible flag, with a MutableLiveData of Outcome<ReaderStatus, Unit> as its receiver.
 * invoke uses create to build a fresh instance bound to that LiveData, then starts it with
 * invokeSuspend. The label field records whether the service call has been made, so a later resume
 * either returns Unit or rethrows a delivered failure. The companion holds shared counters and a
 * decode routine that rebuilds strings from a char table, resolving its per-character helpers by
 * reflection and caching them in ReflectionCache.
 */
package com.ixvaza.featureReaderConfig.service

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeCursor
import o.Outcome
import o.ReaderInfo
import o.ReaderStatus
import support.ReflectionCache
import o.accessgetNumericToAlpha
import kotlin.Unit
import o.getCreationStackBottomkotlinx_coroutines_core
import o.onQposInfoResult
import androidx.lifecycle.MutableLiveData
import o.resumeUndispatchedWithkotlinx_coroutines_core

/**
 * Captures service, isFlexible and reader; create copies all three into each new instance, so
 * every run calls the service with the same values.
 */
internal class ReaderUpdateStatusFeatureServiceSuspendLambda(
    private val service: ReaderUpdateStatusFeatureService,
    private val isFlexible: Boolean,
    private val reader: ReaderInfo,
    continuation: getCreationStackBottomkotlinx_coroutines_core<in ReaderUpdateStatusFeatureServiceSuspendLambda>?
) : accessgetNumericToAlpha(2, continuation as getCreationStackBottomkotlinx_coroutines_core<Any?>?),
    Function2<Any?, Any?, Any?> {

    // The LiveData scope this coroutine was created for
    private var receiver: Any? = null
    /**
     * Resume point of invokeSuspend: 0 means the service call has not started, 1 means it was made
     * and this entry is its resumption.
     */
    private var label: Int = 0

    /**
     * Entered first with label 0 through runCoroutine, and again with label 1 when the service
     * resumes this continuation; returns Unit once finished or the suspended marker while waiting.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = resumeUndispatchedWithkotlinx_coroutines_core.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            // Any label other than 0 or 1 is not a state this coroutine reaches, so this branch
            // never returns normally.
            if (state != 1) {
                val params = intArrayOf()
                val flags = byteArrayOf()
                val message = arrayOfNulls<Any>(1)
                decode(params, false, flags, message)
                throw IllegalStateException((message[0] as String).intern())
            }
            val step = callCounter + 73
            callParity = step % 128
            // A resumed isValidPerfMetric result carries a throwable in
            // createTranslationAppearAnimator; rethrowing it passes the service call's failure up
            // to whoever runs this coroutine, otherwise the result is dropped and Unit is
            // returned.
            if (result is onQposInfoResult.isValidPerfMetric) {
                throw result.createTranslationAppearAnimator
            }
        } else {
            // On first entry the incoming result is checked the same way before any work, so a
            // failure delivered at start is not swallowed.
            if (result is onQposInfoResult.isValidPerfMetric) {
                throw result.createTranslationAppearAnimator
            }
            // receiver is assigned by create before this runs; the cast fails if the lambda was
            // created with anything but a MutableLiveData.
            val scope = receiver as MutableLiveData<Outcome<ReaderStatus, Unit>>
            val readerService = service
            val flexible = isFlexible
            val readerInfo = reader
            // The label must advance before the call: if the service suspends and later resumes
            // this object, invokeSuspend has to take the resume branch rather than call the
            // service a second time.
            label = 1
            // this is passed as the continuation, so the service resumes this same instance; a
            // return equal to COROUTINE_SUSPENDED means the call has not finished yet.
            if (ReaderUpdateStatusFeatureService.`access$addReaderToCacheIfUpdateIsAvailable`(
                    readerService, scope, flexible, readerInfo, this
                ) == suspended
            ) {
                val step = callCounter + 13
                callParity = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // Returning the marker tells the caller the coroutine is parked; completion
                // arrives later through invokeSuspend with label 1.
                return suspended
            }
        }
        // Reached when the service completed without suspending, or after a resume that carried no
        // failure.
        return Unit
    }

    /**
     * Function2 entry: p1 is the LiveData receiver and p2 the continuation to resume when the work
     * is done; both are cast without checks.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = callParity + 119
        callCounter = step % 128
        val parity = step % 2
        val result = runCoroutine(
            p1 as MutableLiveData<Outcome<ReaderStatus, Unit>>,
            p2 as getCreationStackBottomkotlinx_coroutines_core<in Unit>
        )
        if (parity != 0) {
            val crash = 73 / 0
        }
        return result
    }

    /**
     * Each call starts a new instance instead of reusing this one, so the label and receiver of
     * one run never carry into another; passing Unit makes invokeSuspend begin at label 0.
     */
    private fun runCoroutine(
        scope: MutableLiveData<Outcome<ReaderStatus, Unit>>,
        continuation: getCreationStackBottomkotlinx_coroutines_core<in Unit>
    ): Any? {
        val step = callParity + 9
        callCounter = step % 128
        val parity = step % 2
        val lambda = create(scope, continuation) as ReaderUpdateStatusFeatureServiceSuspendLambda
        val result: Any?
        if (parity != 0) {
            result = lambda.invokeSuspend(Unit)
            val crash = 4 / 0
        } else {
            result = lambda.invokeSuspend(Unit)
        }
        val next = callCounter + 95
        callParity = next % 128
        return result
    }

    /**
     * The receiver of the new instance is set here, after construction and before invokeSuspend
     * reads it; value is stored as given, without a type check.
     */
    override fun create(
        value: Any?,
        continuation: getCreationStackBottomkotlinx_coroutines_core<*>
    ): getCreationStackBottomkotlinx_coroutines_core<Unit> {
        val lambda = ReaderUpdateStatusFeatureServiceSuspendLambda(
            service,
            isFlexible,
            reader,
            continuation as getCreationStackBottomkotlinx_coroutines_core<in ReaderUpdateStatusFeatureServiceSuspendLambda>
        )
        lambda.receiver = value
        val created = lambda as getCreationStackBottomkotlinx_coroutines_core<Unit>
        val step = callCounter + 89
        callParity = step % 128
        return created
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Base value from which decode derives each seed passed to decodeName, by masking it with
         * a different constant at each lookup.
         */
        private const val NAME_SEED = 199
        /**
         * decodeCounter and decodeParity are rewritten modulo 128 during decode, so they stay in
         * 0..127; their parity selects a branch at several points.
         */
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * Shared by every instance of this lambda and updated modulo 128 in invoke, runCoroutine,
         * create and invokeSuspend, so they stay in 0..127.
         */
        private var callCounter = 0
        private var callParity = 1
        /**
         * Source table for decode; every entry is mapped through a reflected method before
         * slicing, so callers address it by raw offset.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /**
         * Maps a Long to its sign, for example signOf(-5L) is -1 and signOf(0L) is 0.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Rebuilds a string from the char table; helper methods are resolved reflectively
        private fun decode(params: IntArray, reverse: Boolean, flags: ByteArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            // params must hold at least four entries: the start offset into the table, the number
            // of chars, the amount subtracted from each char at the end and the rotation count;
            // offset + length must fit in the table or arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = encodedChars
            // When a table is present, every entry is first passed through a reflected static
            // method taking one int, and the results go into a new array, leaving encodedChars
            // itself unchanged.
            if (table != null) {
                val step = decodeCounter + 85
                decodeParity = step % 128
                val copy: CharArray
                val size: Int
                if (step % 2 == 0) {
                    size = table.size
                    copy = CharArray(size)
                } else {
                    size = table.size
                    copy = CharArray(size)
                }
                for (i in 0 until size) {
                    val current = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // The Method is resolved only on a cache miss and is stored in
                        // ReflectionCache.methodCache under a fixed key, so later calls skip the
                        // class and name lookup; the helpers below follow the same pattern with
                        // their own keys.
                        var method = ReflectionCache.methodCache.get(-647888390)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val targetClass = ReflectionCache.resolveClass(
                                signOf(packedPositionForGroup) + 4,
                                1435 - TextUtils.getOffsetAfter("", 0),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 1).toByte()
                            val nameStep = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), nameStep, (nameStep - 1).toByte(), name)
                            method = targetClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-647888390, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps errors thrown by the target, so the cause is
                        // rethrown to surface the underlying exception; a Throwable without a
                        // cause is rethrown as is.
                        throw e.cause ?: e
                    }
                    copy[i] = charValue
                }
                val next = decodeCounter + 101
                decodeParity = next % 128
                table = copy
            }
            var chars = CharArray(length)
            // Only the slice from offset to offset + length is kept, and every later step works on
            // those length chars.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Nothing in this loop body increments cursor.index; progress relies on the
                // reflected call at the end of each pass, which receives cursor as both arguments.
                while (cursor.index < length) {
                    if (flags[cursor.index] == 1.toByte()) {
                        val step = decodeCounter + 97
                        decodeParity = step % 128
                        if (step % 2 == 0) {
                            val index = cursor.index
                            val current = chars[cursor.index]
                            val charValue: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methodCache.get(-2099486902)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val targetClass = ReflectionCache.resolveClass(
                                        23 - signOf(packedPositionForChild),
                                        1335 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        TextUtils.indexOf("", "").toChar()
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val nameStep: Byte = seed
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(seed.toInt(), nameStep, (nameStep - 1).toByte(), name)
                                    method = targetClass.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methodCache.put(-2099486902, method)
                                }
                                charValue = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = charValue
                            throw NullPointerException()
                        }
                        val index = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-2099486902)
                            if (method == null) {
                                val targetClass = ReflectionCache.resolveClass(
                                    24 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    -16775881 - Color.rgb(0, 0, 0),
                                    KeyEvent.normalizeMetaState(0).toChar()
                                ) as Class<*>
                                val seed: Byte = 0
                                val nameStep: Byte = seed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed.toInt(), nameStep, (nameStep - 1).toByte(), name)
                                method = targetClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-2099486902, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    } else {
                        val index = cursor.index
                        val current = chars[cursor.index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(-195520454)
                            if (method == null) {
                                val first = 3 - TextUtils.indexOf("", '0', 0)
                                val second = 1473 - View.resolveSize(0, 0)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val targetClass = ReflectionCache.resolveClass(
                                    first,
                                    second,
                                    (signOf(elapsedRealtimeNanos) - 1).toChar()
                                ) as Class<*>
                                val seed = (NAME_SEED and 0xb).toByte()
                                val nameStep = (seed - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(seed.toInt(), nameStep, (nameStep - 1).toByte(), name)
                                method = targetClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-195520454, method)
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    // The char just written becomes previous for the next position, which chains
                    // the transform along the string.
                    previous = decoded[cursor.index]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methodCache.get(470937585)
                        if (method == null) {
                            val first = 3 - TextUtils.lastIndexOf("", '0')
                            val second = 1488 - TextUtils.indexOf("", '0', 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val targetClass = ReflectionCache.resolveClass(
                                first,
                                second,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val seed = (NAME_SEED and 0xa).toByte()
                            val nameStep = (seed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), nameStep, (nameStep - 1).toByte(), name)
                            method = targetClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation. With length 5, rotation 2 and chars abcde, split is 3:
            // temp[0..2) lands at chars[3..5) and temp[2..5) at chars[0..3), giving cdeab.
            // rotation must not exceed length.
            if (rotation > 0) {
                val temp = CharArray(length)
                System.arraycopy(chars, 0, temp, 0, length)
                val split = length - rotation
                System.arraycopy(temp, 0, chars, split, rotation)
                System.arraycopy(temp, rotation, chars, 0, split)
            }
            // In the odd-step branch, position i takes chars[length - 1 - i]: for length 4, index
            // 0 receives chars[3] and index 3 receives chars[0].
            if (reverse) {
                val step = decodeCounter + 121
                decodeParity = step % 128
                val reversed = CharArray(length)
                cursor.index = 0
                val next = decodeParity + 63
                decodeCounter = next % 128
                while (cursor.index < length) {
                    val loopStep = decodeCounter + 97
                    decodeParity = loopStep % 128
                    val nextIndex: Int
                    if (loopStep % 2 == 0) {
                        reversed[cursor.index] = chars[(length shr cursor.index) + 1]
                        nextIndex = cursor.index
                    } else {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        nextIndex = cursor.index + 1
                    }
                    cursor.index = nextIndex
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code, so with a shift of 3 a 'd' becomes 'a'; a
            // shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                var i = 0
                while (true) {
                    cursor.index = i
                    if (cursor.index >= length) {
                        break
                    }
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    i = cursor.index + 1
                }
            }
            // The result is handed back through out[0] rather than as a return value; callers read
            // the slot and cast it to String.
            out[0] = String(chars)
        }

        // Builds a reflective method name from the byte table
        private fun decodeName(seed: Int, step: Byte, offset: Byte, out: Array<Any?>) {
            // Each output byte is a running sum: it starts at seed + 118 and, after each byte is
            // written, grows by the next nameBytes entry, read from index offset + 5 onward.
            var value = seed + 118
            val count = step * 4
            val source = nameBytes
            var position = offset + 4
            // The name has 1 - 4 * step bytes, so step must be zero or negative: a step of -1
            // gives count -4, a 5-byte array and a last index of 4.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (source == null) {
                value = last + position
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into
                    // the char whose low byte it is, giving one char per byte.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += source[position]
            }
        }
    }
}
