/*
 * Runs the online-authorization step of a card transaction. It sends the card to the transaction
 * processor and passes the processor's reader response back to the reader through
 * mustGoOnline.continueWithOnlineResult. Depending on the card's final decision, it then
 * acknowledges the transaction or reverses it, and the whole chain is exposed as one LiveData of
 * Operation. Processor errors become OnlineProcessError values only after the reader has received
 * the error's reader response. Log tags and messages are built at call time by private string
 * routines whose per-character work goes through methods looked up by reflection and cached by
 * integer key in MethodLoader.cache.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.doWhenCompleted
import com.ixvaza.cps.utils.operations.operationCompleted
import com.ixvaza.cps.utils.operations.operationError
import com.ixvaza.cps.utils.operations.operationSuccess
import com.ixvaza.cps.utils.operations.switchMapWhenError
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.cps.utils.viewModel.replicate
import com.ixvaza.cps.utils.viewModel.switchMap
import com.ixvaza.payments.transaction.model.ReversalReason
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.TransactionProcessorError
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.processor.TransactionProcessor
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessError
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessStep
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import decoding.ChainCursor
import support.GridCursor
import support.LongCursor
import decoding.MethodLoader
import support.PairCursor
import decoding.ShiftCursor
import support.XorCursor
import java.lang.reflect.Method

/**
 * One online step per transaction attempt, generic over the processor payload T and the
 * confirmation type C. The reader, the MustGoOnline reader result and the reader info are fixed at
 * construction and shared by every callback below.
 */
internal class OnlineProcessStepImpl<T, C : CardTransactionConfirmation>(
    private val txProcessor: TransactionProcessor<T>,
    val configurableReader: ConfigurableReader,
    private val mustGoOnline: ReaderResult.MustGoOnline,
    val readerInfo: ReaderInfo,
    override val confirmation: C,
    private val logContextFactory: LogContextFactory,
) : OnlineProcessStep<T, C> {

    /**
     * Built once per instance from two strings produced by decodeXor at Info level. intern() makes
     * equal strings share one instance.
     */
    private val logContext: LogContext = logContextFactory.getLogContext(
        decodeXor(47188 - ImageFormat.getBitsPerPixel(0), charArrayOf()).intern(),
        LogLevel.Info,
        decodeXor(((Process.getThreadPriority(0) + 20) shr 6) + 43133, charArrayOf()).intern(),
    )

    /**
     * The same card instance is sent to the processor and is the one mustGoOnline was created for.
     */
    private val card: TransactionCard = mustGoOnline.card

    /**
     * The step reports false whatever state it is in, so callers cannot abort it once it has been
     * created.
     */
    override fun canAbort(): Boolean = false

    /**
     * Each call starts a new processor request, so calling it twice sends the card twice.
     */
    override fun process(): LiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>> {
        // The error mapping comes before the success mapping. onProcessError returns
        // Operation<OnlineProcessError, TransactionProcessorResult<T>>, which is exactly the input
        // that switchMapWhenSuccess then maps to the final success type.
        return txProcessor
            .process(card, configurableReader.reader.device, readerInfo)
            .switchMapWhenError {
                // The mediator returned here sets only Error values, so a processor error never
                // reaches onProcessSuccess.
                onProcessError(it)
            }
            .switchMapWhenSuccess { result ->
                onProcessSuccess(result)
            }
            .doWhenCompleted { operation ->
                logOperation(operation)
            }
    }

    private fun logOperation(operation: Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>) {
        // The whole completed operation, success or error, is passed to logSensitive together with
        // a message built by ShiftDecoder.
        logContext.logSensitive(ShiftDecoder.decode(intArrayOf(), false, byteArrayOf()).intern(), operation)
    }

    /**
     * Called once per successful processor result with a fresh mediator. It wires two branches
     * onto one reader continuation: a reader error leads to a reversal and an offline-declined
     * error, while a reader success is routed through onCardDecision.
     */
    private fun handleProcessResult(
        result: TransactionProcessorResult<T>,
        mediator: MediatorLiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>,
    ) {
        // continueWithOnlineResult is called once, so the error branch and the success branch both
        // observe the same reader operation rather than two separate ones.
        val readerOperation = mustGoOnline.continueWithOnlineResult(result.readerResponse)
        // The reader error is turned into a reversal LiveData by onReaderError. Each state of that
        // reversal is then handled by onReaderSetValue.
        mediator.addSource(readerOperation.operationError().switchMap {
            onReaderError(it)
        }) {
            onReaderSetValue(mediator, it)
        }

        // The card-decision LiveData is passed to replicate on the mediator, so the final
        // acknowledge or reversal outcome becomes the mediator's value.
        mediator.replicate(readerOperation.operationSuccess().switchMap {
            onCardDecision(result, it)
        })
    }

    private fun onReaderError(it: ReaderError): LiveData<Operation<TransactionAckError, Unit>> {
        // Logs the start of the reversal with a message built by GridDecoder before the reversal
        // is requested.
        logContext.start(
            GridDecoder.decode(
                charArrayOf(),
                (8 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                TextUtils.indexOf("", '0', 0, 0) + 48,
            ).intern()
        )
        // Uses the ChipDecline reason with null encrypted data. The Declined branch of
        // onCardDecision uses the same reason but passes the reader's encryptedData.
        return txProcessor.reverseOperation(ReversalReason.ChipDecline, null)
    }

    /**
     * Observes the reversal that follows a reader error. While the reversal is Loading it only
     * logs; any later state produces the same offline-declined error.
     */
    private fun onReaderSetValue(
        mediator: MediatorLiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>,
        operation: Operation<TransactionAckError, Unit>,
    ) {
        when (operation) {
            is Operation.Loading -> {
                // The Loading state only logs, so the mediator keeps its previous value until the
                // reversal finishes.
                logContext.start(
                    LongDecoder.decode(
                        PointF.length(0.0f, 0.0f).compareTo(0.0f),
                        TextUtils.getTrimmedLength("") + 19,
                        KeyEvent.getDeadChar(0, 0).toChar(),
                    ).intern()
                )
            }

            else -> {
                // The message is built by LongDecoder, and the lambda attaches the finished
                // reversal operation to the log entry.
                logContext.start(
                    LongDecoder.decode(
                        19 - Color.argb(0, 0, 0, 0),
                        18 - (ViewConfiguration.getTouchSlop() shr 8),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                    ).intern()
                ) { operation }
                // Set both when the reversal succeeded and when it failed, so the caller cannot
                // tell the two apart from this error.
                mediator.value = Operation.Error(OnlineProcessError.Other.offlineDeclined(configurableReader))
            }
        }
    }

    /**
     * A new mediator is created for each processor success. MediatorLiveData observes its sources
     * only while it has an active observer, so the reader continuation starts to be observed once
     * the caller observes the result.
     */
    private fun onProcessSuccess(result: TransactionProcessorResult<T>): LiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>> {
        // The processor result is attached to the log entry through the lambda.
        logContext.start(decodePairs(15 - TextUtils.indexOf("", "", 0), charArrayOf()).intern()) { result }
        return MediatorLiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>().also { mediator ->
            handleProcessResult(result, mediator)
        }
    }

    /**
     * Even when the processor fails, the error's reader response is passed to the reader so the
     * card session can finish. The emitted error still comes only from the processor error.
     */
    private fun onProcessError(error: TransactionProcessorError): LiveData<Operation<OnlineProcessError, TransactionProcessorResult<T>>> {
        logContext.start(
            decodePairs((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14, charArrayOf()).intern()
        ) { error }
        return MediatorLiveData<Operation<OnlineProcessError, TransactionProcessorResult<T>>>().also { mediator ->
            mediator.addSource(mustGoOnline.continueWithOnlineResult(error.readerResponse)) {
                onProcessErrorOperation(it, error, mediator)
            }
        }
    }

    /**
     * Turns a processor error into the matching OnlineProcessError once the reader has stopped
     * loading. The reader's own outcome, success or error, does not change which error is emitted.
     */
    private fun onProcessErrorOperation(
        operation: Operation<ReaderError, ReaderResult>,
        error: TransactionProcessorError,
        mediator: MediatorLiveData<Operation<OnlineProcessError, TransactionProcessorResult<T>>>,
    ) {
        // Every state, Loading included, is logged with a ChainDecoder message before being
        // filtered.
        logContext.start(
            ChainDecoder.decode(
                TextUtils.getTrimmedLength("").toShort(),
                -93 - TextUtils.indexOf("", '0', 0, 0),
                -1171842708 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                ((ViewConfiguration.getEdgeSlop() shr 16) + 91).toByte(),
                -1289015103 - TextUtils.lastIndexOf("", '0', 0),
            ).intern()
        ) { operation }
        // Skipping Loading means exactly one Error is emitted, after the reader leaves Loading.
        // For example, the sequence Loading then Success emits nothing for Loading and one Error
        // for Success.
        if (operation is Operation.Loading) return

        // This is a when expression without an else branch, so the compiler requires every
        // TransactionProcessorError subtype to be listed. Adding a subtype breaks compilation here
        // until a mapping is added.
        val newError = when (error) {
            is TransactionProcessorError.OnlineDeclined ->
                OnlineProcessError.OnlineDeclined(error.code, error.processorCode, configurableReader, error.message)

            is TransactionProcessorError.ServerError ->
                OnlineProcessError.Other.serverError(configurableReader, error.message)

            is TransactionProcessorError.InvalidData ->
                OnlineProcessError.Other.invalidData(configurableReader, error.message)

            is TransactionProcessorError.Unauthorized ->
                OnlineProcessError.Other.unauthorized(configurableReader, error.message)

            is TransactionProcessorError.UnableToGoOnline ->
                OnlineProcessError.Other.unableToGoOnline(configurableReader, error.message)
        }
        // Only OnlineDeclined keeps the processor's code and processorCode. Every other case keeps
        // only the message.
        mediator.value = Operation.Error(newError)
    }

    /**
     * Chooses the final action from the card's own decision after the online response. An approved
     * card is acknowledged, and a declined card is reversed with its encrypted data.
     */
    private fun onCardDecision(
        result: TransactionProcessorResult<T>,
        readerResult: ReaderResult,
    ): LiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>> {
        // For any ReaderResult other than Approved or Declined no source is added, so this
        // mediator emits no value.
        return MediatorLiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>().also { mediator ->
            val outcome = mediator as MutableLiveData<Operation<*, *>>
            when (readerResult) {
                is ReaderResult.CardDecision.Approved -> {
                    // acknowledgeOperation is called once, so the success source and the error
                    // source below come from the same acknowledgement.
                    val acknowledge = txProcessor.acknowledgeOperation()
                    // On acknowledgement success, the handler receives the processor result, the
                    // approved reader result and this step, with outcome as the target for its
                    // value.
                    mediator.addSource(acknowledge.operationSuccess(), OnlineProcessStepImplSuccessHandler(outcome, result, readerResult, this@OnlineProcessStepImpl))
                    // An acknowledgement error goes to a separate handler that also writes into
                    // outcome.
                    mediator.addSource(acknowledge.operationError(), OnlineProcessStepImplServerErrorHandler(outcome, this@OnlineProcessStepImpl))
                }
                is ReaderResult.CardDecision.Declined -> {
                    // operationCompleted is applied, and the observer is wrapped in
                    // FunctionObserver.
                    val completion = txProcessor
                        .reverseOperation(ReversalReason.ChipDecline, readerResult.encryptedData)
                        .operationCompleted()
                    // The offline-declined handler is installed on the completion of the reversal.
                    mediator.addSource(completion, FunctionObserver(OnlineProcessStepImplOfflineDeclinedHandler(outcome, this@OnlineProcessStepImpl)))
                }
                else -> {
                }
            }
        }
    }

    override fun toString(): String {
        // Returns only the simple class name, without type arguments or state, so logged steps
        // show just the class.
        return OnlineProcessStepImpl::class.simpleName.toString()
    }

    /**
     * Keys and tables used only by decodeXor, decodePairs and methodName below.
     */
    private companion object {
        /**
         * Not used on its own: decodeXor xors it with a second literal and applies the combined
         * value to every character's long.
         */
        private const val XOR_KEY = -3127892971454305111L
        private const val SECOND_MIX_KEY = '\ue246'
        private const val FIRST_SHIFT_KEY = '\u15f3'
        private const val FIRST_MIX_KEY = '\ud4bd'
        private const val SECOND_SHIFT_KEY = '\ude91'
        /**
         * The unsigned literal is larger than Long.MAX_VALUE. toLong() keeps the same 64 bits as a
         * negative signed value, which is then xored with each shift key.
         */
        private val PAIR_MASK = 0x82521d3608fd4743uL.toLong()
        /**
         * Read by methodName only when it builds names longer than one byte.
         */
        private val NAME_BYTES = byteArrayOf()

        // Restores an obfuscated string by xor-ing each char through dynamically loaded methods.
        fun decodeXor(seed: Int, data: CharArray): String {
            // Holds seed and index. Both reflective methods receive the cursor twice and work on
            // its state.
            val cursor = XorCursor()
            cursor.seed = seed
            val length = data.size
            // One long per input character, filled in the first pass and narrowed to characters in
            // the second.
            val values = LongArray(length)
            cursor.index = 0
            // This loop never changes cursor.index itself, so it ends only because the method
            // invoked at 259 advances the index.
            while (cursor.index < data.size) {
                val position = cursor.index
                val c = data[cursor.index]
                // The method is resolved on first use through ownerClass and methodName(0, -1, 0)
                // with an (int, Object, Object) signature. Later calls reuse the cached Method
                // under the same key.
                val value = unwrapping {
                    cachedMethod(-524510709) {
                        ownerClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 4,
                            1439 - TypedValue.complexToFloat(0).compareTo(0.0f),
                            Color.green(0).toChar(),
                        ).getMethod(methodName(0, -1, 0), INT_TYPE, OBJECT_TYPE, OBJECT_TYPE)
                    }.invoke(null, c.code, cursor, cursor) as Long
                }
                // The two literals are combined first, and the result is xored into the value that
                // the reflective call returned.
                values[position] = value xor (XOR_KEY xor 0x59298fe33e296edfL)
                unwrapping {
                    // Advances the cursor. This key is also used at 274, so whichever lookup runs
                    // first stores the Method and the other lambda is not evaluated.
                    cachedMethod(-1484494165) {
                        ownerClass(
                            Color.green(0) + 4,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1600,
                            (Process.myPid() shr 22).toChar(),
                        ).getMethod(methodName(2, -1, 0), OBJECT_TYPE, OBJECT_TYPE)
                    }.invoke(null, cursor, cursor)
                }
            }
            // The second pass keeps only the low 16 bits of each long: 0x10041 becomes 0x0041
            // after toInt().toChar().
            val chars = CharArray(length)
            // The index must be reset because the first loop leaves it at data.size.
            cursor.index = 0
            // This loop also relies on the reflective call at 274 to move cursor.index forward.
            while (cursor.index < data.size) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                unwrapping {
                    cachedMethod(-1484494165) {
                        ownerClass(
                            4 - KeyEvent.keyCodeFromString(""),
                            Color.rgb(0, 0, 0) + 16778816,
                            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                        ).getMethod(methodName(2, -1, 0), OBJECT_TYPE, OBJECT_TYPE)
                    }.invoke(null, cursor, cursor)
                }
            }
            return String(chars)
        }

        // Restores an obfuscated string by running 16 mixing rounds over each pair of chars.
        fun decodePairs(length: Int, data: CharArray): String {
            // The cursor's index is advanced by the reflective call at 331, not by this loop.
            val cursor = PairCursor()
            // Sized to data, while the returned string is cut to length at the end.
            val output = CharArray(data.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Reads data[index + 1], so data must hold an even number of characters; an odd size
            // fails on the last pair.
            while (cursor.index < data.size) {
                pair[0] = data[cursor.index]
                pair[1] = data[cursor.index + 1]
                // Starts at 58224 and drops by 40503 after each of the 16 rounds, for example
                // 58224, then 17721, then -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Mixes the left half with the round sum and a shift key derived from
                    // PAIR_MASK. Together with left >>> 5, this is passed with the right half to
                    // the reflective method that returns the new right half.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val newRight = unwrapping {
                        cachedMethod(-1727891620) {
                            ownerClass(
                                13 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                1500 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            ).getMethod(methodName(11, -1, 0), INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        }.invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_MIX_KEY.code) as Char
                    }
                    // The new right half is written back before the left half is updated, because
                    // the second half-round below reads it.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    // The second half-round mirrors the first, using the new right half, the
                    // second shift key and SECOND_MIX_KEY to produce the new left half.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor PAIR_MASK).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = unwrapping {
                        cachedMethod(-1727891620) {
                            ownerClass(
                                TextUtils.indexOf("", '0', 0, 0) + 14,
                                1501 - KeyEvent.getDeadChar(0, 0),
                                (MotionEvent.axisFromString("") + 1).toChar(),
                            ).getMethod(methodName(11, -1, 0), INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        }.invoke(null, oldLeft.code, mixedRight, shiftedRight, SECOND_MIX_KEY.code) as Char
                    }
                    pair[0] = newLeft
                    // The sum changes only after both halves of the round have been updated.
                    sum -= 40503
                }
                // The pair is stored after all 16 rounds, at the same positions it was read from.
                output[cursor.index] = pair[0]
                output[cursor.index + 1] = pair[1]
                // Advances the cursor past the pair. Without this call the outer loop would not
                // end.
                unwrapping {
                    cachedMethod(632818852) {
                        ownerClass(
                            TextUtils.indexOf("", '0', 0) + 58,
                            TextUtils.lastIndexOf("", '0') + 1544,
                            TextUtils.indexOf("", "").toChar(),
                        ).getMethod(methodName(7, -1, 0), OBJECT_TYPE, OBJECT_TYPE)
                    }.invoke(null, cursor, cursor)
                }
            }
            // Only the first length characters are returned, so length must not exceed data.size.
            // For example, 16 stored characters with length 15 give a 15-character string, which
            // lets an odd-length result come from an even-sized array.
            return String(output, 0, length)
        }

        /**
         * Builds a name of third * 2 + 1 bytes in ISO-8859-1, where each byte maps to one
         * character.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val last = third * 2
            // The first byte is first + 100. Each later byte subtracts NAME_BYTES[position] from
            // the previous byte.
            var value = first + 100
            var position = second + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                index++
                value = -NAME_BYTES[position] + value
            }
        }
    }
}

/**
 * Primitive int class, used so that getMethod matches parameters declared as int rather than
 * Integer.
 */
private val INT_TYPE = Int::class.javaPrimitiveType
/**
 * Used only by LongDecoder for the long parameters of its mixing method.
 */
private val LONG_TYPE = Long::class.javaPrimitiveType
/**
 * java.lang.Object, so cursor and builder arguments match parameters declared as Object.
 */
private val OBJECT_TYPE = Any::class.java

/**
 * Looks up a Method by integer key and runs lookup only on a miss. Several call sites share a key
 * with different ownerClass arguments, and after the first lookup the stored Method is used for
 * all of them.
 */
private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
    var method = MethodLoader.cache.get(key)
    if (method == null) {
        method = lookup()
        MethodLoader.cache.put(key, method)
    }
    return method as Method
}

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <R> unwrapping(block: () -> R): R =
    try {
        // Because this function is inline, block runs in the caller's frame, and its cast of the
        // invoke result is inside this try.
        block()
    } catch (e: Throwable) {
        // A reflective failure arrives wrapped, and its cause is rethrown instead. A throwable
        // without a cause, such as a failed cast of the result, is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * Called only inside cachedMethod lookups, so a class is loaded only when its key is not cached
 * yet.
 */
private fun ownerClass(first: Int, second: Int, third: Char): Class<*> =
    MethodLoader.loadClass(first, second, third) as Class<*>

// Restores an obfuscated string from a char table by substitution, rotation, reversal and shifting.
private object ShiftDecoder {
    // Read by this object's methodName only for names longer than one byte.
    private val NAME_BYTES = byteArrayOf()
    // Source characters for decode. The whole table is transformed on every call before a slice is
    // taken.
    private val TABLE = charArrayOf()

    fun decode(layout: IntArray, reverse: Boolean, flags: ByteArray?): String {
        val cursor = ShiftCursor()
        // layout must hold at least four entries: offset, length, shift and rotation, in that
        // order.
        val offset = layout[0]
        val length = layout[1]
        val shift = layout[2]
        val rotation = layout[3]
        val source = CharArray(TABLE.size)
        // Each table character passes through a one-argument reflective method, and the full table
        // is processed even when length is small.
        for (i in TABLE.indices) {
            val c = TABLE[i]
            source[i] = unwrapping {
                cachedMethod(-647888390) {
                    ownerClass(
                        (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                        Drawable.resolveOpacity(0, 0) + 1435,
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                    ).getMethod(methodName(0, 1, 0), INT_TYPE)
                }.invoke(null, c.code) as Char
            }
        }
        var chars = CharArray(length)
        // offset + length must not exceed TABLE.size, or arraycopy throws.
        System.arraycopy(source, offset, chars, 0, length)
        // Without flags the mixing pass is skipped. With flags, flags must hold at least length
        // entries.
        if (flags != null) {
            val mixed = CharArray(length)
            cursor.index = 0
            // The first character is mixed with the zero character. Each later one is mixed with
            // the previous mixed output.
            var previous = '\u0000'
            // The loop relies on the reflective call at 439 to advance cursor.index.
            while (cursor.index < length) {
                val position = cursor.index
                val c = chars[cursor.index]
                // A flag of exactly 1 selects one two-argument method; any other flag value
                // selects the method at 428.
                if (flags[cursor.index].toInt() == 1) {
                    mixed[position] = unwrapping {
                        cachedMethod(-2099486902) {
                            ownerClass(
                                TextUtils.indexOf("", "", 0) + 24,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1335,
                                TextUtils.getTrimmedLength("").toChar(),
                            ).getMethod(methodName(0, 0, 0), INT_TYPE, INT_TYPE)
                        }.invoke(null, c.code, previous.code) as Char
                    }
                } else {
                    mixed[position] = unwrapping {
                        cachedMethod(-195520454) {
                            ownerClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 1473,
                                (Process.myPid() shr 22).toChar(),
                            ).getMethod(methodName(0, 3, 0), INT_TYPE, INT_TYPE)
                        }.invoke(null, c.code, previous.code) as Char
                    }
                }
                // The chain uses the output just produced, so changing one character changes every
                // character after it.
                previous = mixed[cursor.index]
                unwrapping {
                    cachedMethod(470937585) {
                        ownerClass(
                            4 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1489,
                            (1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(),
                        ).getMethod(methodName(0, 2, 0), OBJECT_TYPE, OBJECT_TYPE)
                    }.invoke(null, cursor, cursor)
                }
            }
            chars = mixed
        }
        // Rotates left by rotation: length 5 with rotation 2 turns abcde into cdeab. rotation must
        // not exceed length, or split goes negative.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            // The first rotation characters move to the end.
            System.arraycopy(copy, 0, chars, split, rotation)
            // The remaining split characters move to the front.
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal comes after rotation, so the two steps in this order differ from the reverse
        // order.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = chars[length - cursor.index - 1]
                cursor.index++
            }
            chars = reversed
        }
        // Subtracts layout[2] from every character code; for example, 100 with shift 3 becomes 97.
        if (shift > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                cursor.index++
            }
        }
        return String(chars)
    }

    private fun methodName(first: Int, second: Int, third: Int): String {
        // With third = 0 the name is one byte with value second + 118, and NAME_BYTES is not read.
        var value = second + 118
        var position = 3 - first * 4
        val doubled = third * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        while (true) {
            position++
            bytes[index] = value.toByte()
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            index++
            value += NAME_BYTES[position]
        }
    }
}

// Restores an obfuscated string by looking up char pairs in a square table.
private object GridDecoder {
    /**
     * The grid width is not used directly: it goes through the same reflective transform as the
     * table characters.
     */
    private const val GRID_WIDTH = '\u50bd'
    private val NAME_BYTES = byteArrayOf()
    private val TABLE = charArrayOf()

    /**
     * Expects data to hold at least length characters; shift is subtracted from characters that
     * are not looked up in the grid.
     */
    fun decode(data: CharArray, shift: Byte, length: Int): String {
        val cursor = GridCursor()
        val table = CharArray(TABLE.size)
        // The table is transformed again on every call; the grid is read row-major with width
        // columns.
        for (i in TABLE.indices) {
            val c = TABLE[i]
            table[i] = unwrapping {
                cachedMethod(-575367556) {
                    ownerClass(
                        18 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1285,
                        (7695 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    ).getMethod(methodName(1, 0, -1), INT_TYPE)
                }.invoke(null, c.code) as Char
            }
        }
        // Shares its cache key with the table transform at 506, so both use the same Method.
        val width = unwrapping {
            cachedMethod(-575367556) {
                ownerClass(
                    18 - (Process.myTid() shr 22),
                    1285 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    (7695 - Color.blue(0)).toChar(),
                ).getMethod(methodName(1, 0, -1), INT_TYPE)
            }.invoke(null, GRID_WIDTH.code) as Char
        }
        val output = CharArray(length)
        val pairedLength: Int
        // For an odd length the last character is only shifted; for example, length 7 pairs
        // indices 0 to 5 and shifts index 6.
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (data[pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            cursor.index = 0
            while (cursor.index < pairedLength) {
                cursor.first = data[cursor.index]
                cursor.second = data[cursor.index + 1]
                // A pair of equal characters is not looked up in the grid; both are only shifted.
                if (cursor.first == cursor.second) {
                    output[cursor.index] = (cursor.first.code - shift).toChar()
                    output[cursor.index + 1] = (cursor.second.code - shift).toChar()
                } else {
                    // Before this call the row and column fields read below are not assigned
                    // anywhere in this file, and the cursor is passed into this call.
                    val column = unwrapping {
                        cachedMethod(33825412) {
                            ownerClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 4,
                                1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 65419).toChar(),
                            ).getMethod(
                                methodName(0, 0, -1),
                                OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                                OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                            )
                        }.invoke(
                            null,
                            cursor, cursor, width.code, cursor, cursor, width.code, cursor,
                            cursor, width.code, cursor, cursor, width.code, cursor,
                        ) as Int
                    }
                    // When the returned column matches the second column, the first index comes
                    // from another reflective call and the second index is computed row-major.
                    if (column == cursor.secondColumn) {
                        val firstIndex = unwrapping {
                            cachedMethod(1801869758) {
                                ownerClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                                    38 - View.MeasureSpec.getMode(0),
                                    (View.combineMeasuredStates(0, 0) + 12036).toChar(),
                                ).getMethod(
                                    "",
                                    OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                    INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                                )
                            }.invoke(
                                null,
                                cursor, cursor, width.code, width.code, cursor, cursor, width.code,
                                width.code, cursor, width.code, cursor,
                            ) as Int
                        }
                        // Row-major index: row 2, column 3 in a grid of width 5 is index 13.
                        val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                        output[cursor.index] = table[firstIndex]
                        output[cursor.index + 1] = table[secondIndex]
                    } else if (cursor.firstRow == cursor.secondRow) {
                        // Adding width - 1 before the modulo avoids a negative result: column 0
                        // with width 5 becomes 4.
                        cursor.firstColumn = (cursor.firstColumn + width.code - 1) % width.code
                        cursor.secondColumn = (cursor.secondColumn + width.code - 1) % width.code
                        val firstIndex = cursor.firstRow * width.code + cursor.firstColumn
                        val secondIndex = cursor.secondRow * width.code + cursor.secondColumn
                        output[cursor.index] = table[firstIndex]
                        output[cursor.index + 1] = table[secondIndex]
                    } else {
                        // Otherwise the two columns are swapped. In a grid of width 5, (1, 0) and
                        // (3, 4) give indices 9 and 15.
                        val firstIndex = cursor.firstRow * width.code + cursor.secondColumn
                        val secondIndex = cursor.secondRow * width.code + cursor.firstColumn
                        output[cursor.index] = table[firstIndex]
                        output[cursor.index + 1] = table[secondIndex]
                    }
                }
                // Moves by two because each step consumes one pair.
                cursor.index += 2
            }
        }
        // Applied to every output character, including the odd last one that skipped the grid.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * With second = 0, as in every call here, the name is one byte, 109 - 6 * first, and
     * NAME_BYTES is not read.
     */
    private fun methodName(first: Int, second: Int, third: Int): String {
        val last = second * 2
        var value = 109 - first * 6
        var position = third + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            position++
            val next = NAME_BYTES[position]
            index++
            value += next
        }
    }
}

// Restores an obfuscated string from a char table through a keyed long transformation.
private object LongDecoder {
    /**
     * Passed unchanged to the mixing method for every character, together with its index and the
     * caller's key.
     */
    private const val KEY = 3852830899028334575L
    private val NAME_BYTES = byteArrayOf()
    private val TABLE = charArrayOf()

    /**
     * Reads TABLE[offset] through TABLE[offset + length - 1], so that range must lie inside TABLE.
     */
    fun decode(offset: Int, length: Int, key: Char): String {
        val cursor = LongCursor()
        val values = LongArray(length)
        cursor.index = 0
        // The loop relies on the reflective call at 652 to advance cursor.index.
        while (cursor.index < length) {
            val position = cursor.index
            val c = TABLE[offset + cursor.index]
            // Widens the table character to a long through a one-argument reflective method.
            val value = unwrapping {
                cachedMethod(-1345157123) {
                    ownerClass(
                        54 - (ViewConfiguration.getTapTimeout() shr 16),
                        SystemClock.elapsedRealtime().compareTo(0L) + 1046,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                    ).getMethod(methodName(1, 0, 0), INT_TYPE)
                }.invoke(null, c.code) as Long
            }
            // The position is passed as a long, so each character's result depends on where it
            // sits in the string.
            val index = cursor.index.toLong()
            val mixed = unwrapping {
                cachedMethod(755399885) {
                    ownerClass(
                        4 - View.MeasureSpec.getSize(0),
                        1620 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    ).getMethod(methodName(0, 0, 0), LONG_TYPE, LONG_TYPE, LONG_TYPE, INT_TYPE)
                }.invoke(null, value, index, KEY, key.code) as Long
            }
            // Stored by the position read before the advancing call, so the cursor moving does not
            // shift the slot.
            values[position] = mixed
            unwrapping {
                cachedMethod(-688781509) {
                    ownerClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17,
                        936 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        Color.green(0).toChar(),
                    ).getMethod(methodName(2, 0, 0), OBJECT_TYPE, OBJECT_TYPE)
                }.invoke(null, cursor, cursor)
            }
        }
        // The second pass keeps the low 16 bits of each long as a character.
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            unwrapping {
                cachedMethod(-688781509) {
                    ownerClass(
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 16,
                        934 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    ).getMethod(methodName(2, 0, 0), OBJECT_TYPE, OBJECT_TYPE)
                }.invoke(null, cursor, cursor)
            }
        }
        return String(chars)
    }

    /**
     * With third = 0 the name is one byte, 68 - first, and NAME_BYTES is not read.
     */
    private fun methodName(first: Int, second: Int, third: Int): String {
        var value = 68 - first
        val quadrupled = third * 4
        var position = 3 - second * 3
        val bytes = ByteArray(1 - quadrupled)
        val last = 0 - quadrupled
        var index = 0
        while (true) {
            position++
            bytes[index] = value.toByte()
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            index++
            value = NAME_BYTES[position] + value
        }
    }
}

// Restores an obfuscated string by chaining each char onto the previous one.
private object ChainDecoder {
    /**
     * Passed to the position lookup, and its value xored with MASK is added to the start position.
     */
    private const val POSITION_SEED = 1558044926
    /**
     * Passed with lookup to the count method, and its value xored with MASK is added when count is
     * read from DATA.
     */
    private const val COUNT_SEED = 269037467
    /**
     * Passed with chunk and the builder to the method that writes the first character.
     */
    private const val APPEND_SEED = 1439811863
    /**
     * Only its low bits matter: toInt() keeps 32 bits and toByte() keeps 8.
     */
    private const val MASK = 0x38ded71b10092fc0L
    private val NAME_BYTES = byteArrayOf()
    private val DATA = byteArrayOf()

    /**
     * Builds a string of count characters, where each character after the first is the previous
     * one plus a value derived from DATA.
     */
    fun decode(offset: Short, lookup: Int, chunk: Int, mask: Byte, start: Int): String {
        val cursor = ChainCursor()
        val builder = StringBuilder()
        // A result of -1 from this method sends decoding into the fallback that reads the count
        // from DATA.
        var count = unwrapping {
            cachedMethod(-1932739849) {
                ownerClass(
                    View.MeasureSpec.getMode(0) + 4,
                    Color.alpha(0) + 1636,
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 30707).toChar(),
                ).getMethod(methodName(0, 2, 0), INT_TYPE, INT_TYPE)
            }.invoke(null, lookup, COUNT_SEED) as Int
        }
        // Set to 1 in the fallback, and added into the starting position below.
        val missing = if (count == -1) 1 else 0
        if (missing != 0) {
            val mapped = ByteArray(DATA.size)
            for (i in DATA.indices) {
                val b = DATA[i]
                mapped[i] = unwrapping {
                    cachedMethod(-553899606) {
                        ownerClass(
                            20 - AudioTrack.getMinVolume().compareTo(0.0f),
                            View.resolveSize(0, 0) + 1303,
                            (50760 - (Process.myPid() shr 22)).toChar(),
                        ).getMethod(methodName(0, 0, 0), INT_TYPE)
                    }.invoke(null, b.toInt()) as Byte
                }
            }
            val position = unwrapping {
                cachedMethod(-1932739849) {
                    ownerClass(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                        1636 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (30707 - KeyEvent.keyCodeFromString("")).toChar(),
                    ).getMethod(methodName(0, 2, 0), INT_TYPE, INT_TYPE)
                }.invoke(null, start, POSITION_SEED) as Int
            }
            // The count is the DATA byte at position, adjusted with COUNT_SEED and wrapped to a
            // signed byte, so it ranges from -128 to 127.
            count = ((DATA[position].toLong() xor MASK).toInt().toByte() +
                (COUNT_SEED.toLong() xor MASK).toInt()).toByte().toInt()
        }
        // A count of zero or less yields an empty string.
        if (count > 0) {
            // The read position starts near the end of the run, because the loop below walks DATA
            // backwards.
            cursor.position = start + count - 2 + (POSITION_SEED.toLong() xor MASK).toInt() + missing
            // cursor.current is not assigned in this file before this call, and it is the first
            // character appended to the returned builder.
            val result = unwrapping {
                cachedMethod(1461278001) {
                    ownerClass(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3,
                        989 - AudioTrack.getMinVolume().compareTo(0.0f),
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    ).getMethod(methodName(0, 1, 0), OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE)
                }.invoke(null, cursor, chunk, APPEND_SEED, builder)
            }
            (result as StringBuilder).append(cursor.current)
            cursor.previous = cursor.current
            cursor.count = 1
            // Produces count - 1 more characters, so the result has count characters in total.
            while (cursor.count < count) {
                // Reads DATA and then moves the position one byte back.
                val b = (DATA[cursor.position--].toLong() xor MASK).toInt().toByte()
                // (b + offset) wraps to a signed byte, so b = 120 with offset 10 becomes -126.
                // With previous 'A' (65), b = 3, offset 2 and mask 1, the step is 5 xor 1 = 4,
                // giving 'E' (69).
                cursor.current = (cursor.previous.code + ((b + offset).toByte().toInt() xor mask.toInt())).toChar()
                builder.append(cursor.current)
                // Each new character becomes the base for the next one.
                cursor.previous = cursor.current
                cursor.count++
            }
        }
        return builder.toString()
    }

    private fun methodName(first: Int, second: Int, third: Int): String {
        // With first = 0 the name is one byte, 106 - second, and NAME_BYTES is not read.
        var value = 106 - second
        var position = third * 4 + 4
        val quadrupled = first * 4
        val bytes = ByteArray(1 - quadrupled)
        val last = 0 - quadrupled
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            val next = NAME_BYTES[position]
            index++
            value = next + value
            position++
        }
    }
}
