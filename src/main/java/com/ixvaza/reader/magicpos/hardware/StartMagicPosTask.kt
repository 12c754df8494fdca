/*
 * Runs a resumable coroutine body that opens a log context, installs a fresh exponential backoff
 * on the callback implementation and hands it an attempt object built from the reader, the
 * implementation and the scan data. A TimeoutException, whether the backoff throws it at once or
 * it arrives when the coroutine resumes, ends the UpdateFirmware operation with a connection error
 * and logs the implementation out. invoke copies the task through create and runs the copy, so
 * each launch starts at label 0. Log names and error text come from decodeString, which relies on
 * reflectively loaded helpers cached in ReflectionCache.
 */
package com.ixvaza.reader.magicpos.hardware

import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import support.CoroutineSingletons
import support.DecodeState
import support.ReflectionCache
import kotlin.Result
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.Unit

internal class StartMagicPosTask(
    private val reader: MagicPosHardwareReader,
    private val impl: MagicPosHardwareReader.MagicPosCallbackImpl,
    private val scanData: ScanData?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Counters and key live in the companion, so every task instance reads and updates the same
     * values.
     */
    private companion object {
        private val nameTable: ByteArray = byteArrayOf()
        private val nameTableSeed: Int = 103

        // The even counters stay even and the odd ones odd, so the branches that throw on them are never taken.
        private var decodeCounterEven: Int = 0
        private var decodeCounterOdd: Int = 1
        private var flowCounterEven: Int = 0
        private var flowCounterOdd: Int = 1
        private var stringKey: Long = -6756324404998278287L

        // Decodes an encrypted string through reflectively loaded helpers; the result is left in out[0].
        private fun decodeString(offset: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            // The first four chars of the prepared buffer serve as mixing chars and are left out
            // of the result, which is why the index starts at 4.
            val chars = DecodeState.prepare(stringKey xor 0x6b41b274e570c68dL, encoded, offset)
            state.index = 4
            var counter = decodeCounterOdd + 25
            decodeCounterEven = counter % 128
            // Nothing in the loop body except the second reflected call can change state.index, so
            // the loop ends only if that call advances it.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is xored with one of the four leading chars, chosen by index mod 4;
                // index 6, for example, uses chars[2].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offsetValue = state.offset.toLong()
                val key = stringKey
                val decoded = try {
                    val args = arrayOf<Any?>(mixed, offsetValue, key)
                    // The method is looked up once and cached under a fixed key, so later calls
                    // skip class loading and the name decode.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            AndroidCharacter.getMirror('0').code + 1387,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // With count 0, decodeMethodName stores a single byte and returns before
                        // reading nameTable, so the empty table is never indexed.
                        decodeMethodName(zero.toShort(), zero, (zero - 1).toByte().toInt(), nameOut)
                        method = decoderClass.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps what the helper throws, so the cause is rethrown
                    // to surface the helper's own exception; a Throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                // The decoded char replaces the encoded one in place in the same buffer.
                chars[position] = decoded
                try {
                    // The same state object is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            8 - MotionEvent.axisFromString(""),
                            174 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (725 - View.resolveSize(0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counter = decodeCounterEven + 61
                decodeCounterOdd = counter % 128
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively called decoder method from nameTable.
        private fun decodeMethodName(count: Short, seed: Byte, start: Int, out: Array<Any?>) {
            // Each byte after the first is the previous value minus the next table byte, read from
            // index start+5 onward, so the table must hold more than start + 4 + count*3 entries.
            var index = start + 4
            val table = nameTable
            var value = 122 - seed * 2
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The high-byte String constructor turns each byte into a char with a zero
                    // high byte, so the name has one char per byte.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table[index]
                position = next
            }
        }
    }

    /**
     * Coroutine step: 0 before the backoff starts, 1 once it has started and the task may be
     * resumed; any other value is rejected.
     */
    private var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        // With flowCounterOdd at its initial 1, entry is 56, so flowCounterEven becomes 56 and
        // execution continues.
        val entry = flowCounterOdd + 55
        flowCounterEven = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed result at step 0 is rethrown before any work is done.
                if (`$result` is Result.Failure) {
                    val check = flowCounterEven + 105
                    flowCounterOdd = check % 128
                    throw `$result`.exception
                }
                val context = reader.logContext
                val startOut = arrayOfNulls<Any>(1)
                decodeString(-1 - MotionEvent.axisFromString(""), charArrayOf(), startOut)
                context.start((startOut[0] as String).intern(), StartMagicPosLogData.INSTANCE)
                // A new backoff replaces any earlier one on impl each time this step runs.
                impl.backoff = ExponentialBackoff(4000L, 180000L)
                try {
                    val backoff = impl.backoff!!
                    val attempt = StartMagicPosAttempt(impl, reader, scanData)
                    // label is set before start so that, if start suspends, resumption enters step
                    // 1.
                    label = 1
                    // A return other than COROUTINE_SUSPENDED means the backoff finished without
                    // suspending; its value is discarded and the task completes with Unit.
                    if (backoff.start(attempt, this) != suspended) {
                        return Unit
                    }
                } catch (e: TimeoutException) {
                    // Only TimeoutException is caught; any other exception from start propagates
                    // to the caller.
                    onStartTimeout()
                    return Unit
                }
                val exit = flowCounterOdd + 41
                flowCounterEven = exit % 128
                if (exit % 2 != 0) {
                    throw NullPointerException()
                }
                // Returning the suspended marker tells the caller that the task will resume later
                // through this same object.
                return suspended
            }
            1 -> {
                val check = flowCounterEven + 97
                flowCounterOdd = check % 128
                if (check % 2 == 0) {
                    throw NullPointerException()
                }
                // A failure delivered on resumption is handled like one thrown by the backoff directly.
                try {
                    // A failure other than TimeoutException escapes this block and fails the
                    // coroutine; a successful value is ignored.
                    if (`$result` is Result.Failure) {
                        throw `$result`.exception
                    }
                } catch (e: TimeoutException) {
                    onStartTimeout()
                }
                return Unit
            }
            else -> {
                // Reached only if label holds a value this state machine never sets.
                val out = arrayOfNulls<Any>(1)
                decodeString(View.resolveSize(0, 0), charArrayOf(), out)
                throw IllegalStateException((out[0] as String).intern())
            }
        }
    }

    // The backoff gave up: the firmware update operation ends with a connection error.
    private fun onStartTimeout() {
        // Opens a second log context without data, then emits the error and logs out, in that
        // order.
        val context = reader.logContext
        val startOut = arrayOfNulls<Any>(1)
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so the offset is 0.
        decodeString(TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), startOut)
        context.start((startOut[0] as String).intern())
        val operationHelper = reader.mOperationHelper
        // convertQuartSecToDecDegrees(0) gives 0.0, so sign is 0 and the message is decoded at
        // offset 0.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(sign, charArrayOf(), messageOut)
        operationHelper.emitEventErrorAndClean(
            GardazoHardwareReader.GardazoEventOperation.UpdateFirmware,
            ReaderError(ReaderErrorType.ConnectionError, (messageOut[0] as String).intern())
        )
        // logOut runs only after the error event has been emitted.
        impl.logOut()
    }

    /**
     * invoke never runs this instance; it creates a copy bound to the given completion and starts
     * that copy.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        val check = flowCounterEven + 105
        flowCounterOdd = check % 128
        if (check % 2 == 0) {
            createAndInvoke(p1, p2)
            throw NullPointerException()
        }
        return createAndInvoke(p1, p2)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create ignores value, which is the scope, and copies the captured reader, impl and
        // scanData; the copy starts with label 0.
        val task = StartMagicPosTask(reader, impl, scanData, completion as Continuation<Any?>)
        val check = flowCounterEven + 95
        flowCounterOdd = check % 128
        return task as Continuation<Unit>
    }

    private fun createAndInvoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        val check = flowCounterEven + 37
        flowCounterOdd = check % 128
        val task = create(scope, completion) as StartMagicPosTask
        if (check % 2 == 0) {
            task.invokeSuspend(Unit)
            throw NullPointerException()
        }
        // invokeSuspend is started with Unit, which is not a Result.Failure, so step 0 goes ahead.
        return task.invokeSuspend(Unit)
    }
}
