/*
 * Runs a generic card payment for one transaction and reports its progress through LiveData for
 * the reader status and the transaction state. The shown members handle three things: aborting,
 * turning a card-waiting failure into a recoverable error that can post a new NFC try-again step,
 * and starting the card-waiting step, which is skipped once the transaction is aborted. Abort
 * depends on call order: `canAbort` is set only by `startCardWaiting`, so `abort` throws
 * `CannotAbortException` until an abortable step has started. The companion object holds shared
 * counters that every helper reads and writes; their parity decides whether a helper throws
 * `NullPointerException`. It also converts confirmations into gateway data and builds log text
 * through reflectively resolved static helpers kept in `ReflectionCache`.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.apiclient.auth.TokenHolder
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.viewModel.NonUiEventsSubscriber
import com.ixvaza.cps.utils.viewModel.TriggeredEvent
import com.ixvaza.payments.transaction.core.processor.gateway.converter.TransactionProcessorApprovalConverter
import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactory
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.NfcTryAgainStep
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartCardWaitingResult
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStep
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStepError
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactory
import com.ixvaza.payments.transaction.transaction.card.CardTransaction
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.Confirmation
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationError
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.disconnectReader.DisconnectReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessCompletedSuccessfully
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessError
import com.ixvaza.payments.transaction.transaction.card.step.onlineProcess.OnlineProcessStep
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingError
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep
import com.ixvaza.payments.transaction.transaction.card.step.requireEnablementTokenReader.RequireEnablementTokenReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepError
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.service.ReaderServiceError
import com.ixvaza.reader.service.ReadersService
import java.lang.reflect.Method
import support.DecoderState
import kotlin.Unit
import support.ReflectionCache
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.model.exception.CannotAbortException
import android.graphics.Color
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Generic card transaction.
 *
 * @param T      transaction approval type.
 * @param C      transaction confirmation type.
 */
class CardTransactionImpl<T, C : CardTransactionConfirmation>(
    override val transactionData: TransactionData,
    internal val readersService: ReadersService,
    private val processorFactory: TransactionProcessorFactory,
    internal val approvalConverter: TransactionProcessorApprovalConverter<T, C>,
    private val tokenHolder: TokenHolder,
    internal val logContextFactory: LogContextFactory,
    internal val cardTransactionStepFactory: CardTransactionStepFactory,
    private val logContext: LogContext,
    private val versionManager: VersionManagerOnlyLastValid
) : CardTransaction {

    private var hasStarted: Boolean = false
    private lateinit var nonUiEventsSubscriber: NonUiEventsSubscriber
    /**
     * Set only by `abort`, together with `isFinished`.
     */
    private var isAborted = false

    /**
     * Nullable, so callers must handle the case where no check has been installed.
     */
    internal var isOngoing: (() -> Boolean)? = null
    /**
     * These lateinit step and result holders throw `UninitializedPropertyAccessException` if they
     * are read before they are assigned.
     */
    private lateinit var configurableDevice: LiveData<ConfigurableDevice>
    private lateinit var getReaderStep: LiveData<GetReaderStep>
    private lateinit var getReaderResult: LiveData<Operation<ReaderServiceError, ConfigurableReader>>
    private lateinit var configurableReader: LiveData<ConfigurableReader>
    private lateinit var reader: LiveData<Reader>
    private lateinit var connectReaderStep: LiveData<ConnectReaderStep>
    private lateinit var connectReaderResult: LiveData<Operation<ReaderError, ConnectConfigurableReader>>
    private lateinit var requireEnablementTokenReaderStep: LiveData<RequireEnablementTokenReaderStep>
    private lateinit var readerResult: LiveData<Operation<ReaderError, ConfigurableReader>>
    private lateinit var prepareForProcessingResult: LiveData<Operation<PrepareForProcessingError, ConfigurableReader>>
    private lateinit var requireReadModeResult: LiveData<Operation<RequireReadModeStepError, RequireReadModeStepResult>>
    private lateinit var startWaitingCardStep: LiveData<StartWaitingCardStep>
    private lateinit var startWaitingCardResult: LiveData<LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>>
    private lateinit var startCardWaitingResult: LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>
    internal lateinit var confirmationStep: LiveData<ConfirmationStep>
    private lateinit var confirmationResult: LiveData<Operation<ConfirmationError, Confirmation>>
    private lateinit var onlineProcessStep: LiveData<OnlineProcessStep<T, C>>
    private lateinit var onlineProcessResult: LiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>
    private lateinit var disconnectReaderStep: LiveData<DisconnectReaderStep<OnlineProcessCompletedSuccessfully<T, C>>>
    private lateinit var onlineProcessCompleted: LiveData<OnlineProcessCompletedSuccessfully<T, C>>
    private lateinit var transactionStep: LiveData<TransactionStep>
    private lateinit var readerDisconnectResult: LiveData<Operation<ReaderError, Unit>>
    private lateinit var cardTransactionState: LiveData<CardTransactionState>
    /**
     * The getter reads the backing `MutableLiveData` on each call, so it works even though
     * `readerStatusCallable` is declared further down. Callers only see a read-only `LiveData` and
     * cannot post to it.
     */
    override val readerStatus: LiveData<ReaderStatus?>
        get() = readerStatusCallable

    private lateinit var readerStatusFlow: LiveData<ReaderStatus>

    companion object {
        private val nameData = byteArrayOf()
        private val nameOffset: Int = 96
        // `decodeString` reads `branchSeed` to pick a branch and writes the result into
        // `branchState`. No shown code assigns `branchSeed`, so here it stays 1.
        private var branchState = 0
        private var branchSeed = 1
        // `@JvmField` exposes this and `flowSeed` as plain static fields with no getters, so Java
        // code reads them directly.
        @JvmField
        internal var flowState = 0
        @JvmField
        internal var flowSeed = 1
        // Key material for `decodeString`. It is mixed with each helper result, through XOR in one
        // branch and AND with a modulus in the other.
        private var decodeMask = 1138934701848788466L

        // The obfuscator's member dispatch and name decoding: their tables are hidden, so these decode nothing and throw.
        private fun dispatchInternal(os: Array<Any?>): Any? = throw UnsupportedOperationException("hidden member: not decoded")

        private fun decodeName(a: Short, b: Short, c: Short, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("hidden string: not decoded")

        /** Forwards to the shared dispatcher; the int arguments are ignored. */
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return dispatchInternal(os)
        }

        /**
         * Decodes [chars] with [key] through reflectively loaded helpers and stores the
         * resulting string in `out[0]`.
         */
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            val unusedParity = 2 % 2
            // Shared cursor passed to every reflective helper. It carries the key and the current
            // `index`, and the helpers are given the same object twice.
            val state = DecoderState()
            state.key = key
            val length = chars.size
            // First pass fills one long per input char. The second pass narrows each long to a
            // char.
            val values = LongArray(length)
            state.index = 0
            // Nothing in this method increments `state.index`. The loop ends only because the
            // second helper advances it through `state`.
            while (state.index < chars.size) {
                // Worked number: with `branchSeed` at 1, `next` is 126, which is even, so the
                // branch below is taken and `branchState` becomes 126.
                val next = branchSeed + 125
                branchState = next % 128
                if (next % 2 == 0) {
                    // The index is captured before either helper runs, because the helpers can
                    // move `state.index` before `values` is written.
                    val index = state.index
                    val c = chars[state.index]
                    val longValue: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        // The method is cached under a fixed int id. Only the first miss loads the
                        // class and resolves the name, and every later char reuses the stored
                        // `Method`.
                        var method = ReflectionCache.methods.get(-524510709)
                        if (method == null) {
                            // The platform calls are given zero or empty inputs. For example,
                            // `KeyEvent.getMaxKeyCode() shr 16` drops the low 16 bits of the key
                            // code.
                            val helperClass = ReflectionCache.loadClass(4
                                    - TextUtils.indexOf("", "", 0, 0), TextUtils.getCapsMode("", 0, 0) + 1439,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
                            val b = nameData[3]
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1.toShort(), b1.toShort(), name)
                            // The helper's signature is (int, Object, Object). `invoke(null, ...)`
                            // below requires it to be static.
                            method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-524510709, method)
                        }
                        // The boxed result is cast to `Long`, so the helper must return a long or
                        // a `ClassCastException` is raised.
                        longValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // `Method.invoke` wraps helper failures in `InvocationTargetException`.
                        // Rethrowing the cause surfaces the helper's own exception instead.
                        throw e.cause ?: e
                    }
                    // The per-char long is XORed with a key derived from `decodeMask` before it is
                    // stored.
                    values[index] = longValue xor (decodeMask xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The second helper takes the state twice and returns nothing used. Its
                        // effect is moving `state.index` to the next char.
                        var method = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
                            // `View.getDefaultSize(0, 0)` and `KeyEvent.normalizeMetaState(0)`
                            // both give 0 here, so the first two arguments come to 4 and 1600.
                            val helperClass = ReflectionCache.loadClass(View.getDefaultSize(0,
                                    0) + 4, 1600 - KeyEvent.normalizeMetaState(0),
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                            val b = nameData[3]
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1.toShort(), (b1 + 1).toByte().toShort(), (-b).toByte().toShort(), name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                        // Returns to the loop test with whatever index the helper left in `state`.
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Same lookup and advance as the even branch. The only difference is how the
                // stored value is masked.
                val index = state.index
                val c = chars[state.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    var method = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val classArg = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4
                        val indexArg = KeyEvent.normalizeMetaState(0) + 1439
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val helperClass = ReflectionCache.loadClass(classArg, indexArg,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()) as Class<*>
                        val b = nameData[3]
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b.toShort(), b1.toShort(), b1.toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Here the helper result is ANDed with `decodeMask` reduced modulo a constant, not
                // XORed.
                values[index] = longValue and (decodeMask % 6424824549583974111L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                shr 16) + 4, 1600 - TextUtils.getOffsetAfter("", 0),
                                View.resolveSize(0, 0).toChar()) as Class<*>
                        val b = nameData[3]
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1.toShort(), (b1 + 1).toByte().toShort(), (-b).toByte().toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass. The index is reset to 0 and the same advance helper walks the array
            // again to build the output chars.
            val decoded = CharArray(length)
            state.index = 0
            val first = branchSeed + 75
            branchState = first % 128
            val firstParity = first % 2
            while (state.index < chars.size) {
                // Worked number: with `branchSeed` at 1, `step` is 60, which is even, so the test
                // fails and control goes to the assignment after this block.
                val step = branchSeed + 59
                branchState = step % 128
                if (step % 2 != 0) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val helperClass = ReflectionCache.loadClass(4
                                    - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                    1600 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    TextUtils.getCapsMode("", 0, 0).toChar()) as Class<*>
                            val b = nameData[3]
                            val b1 = b
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1.toShort(), (b1 + 1).toByte().toShort(), (-b).toByte().toShort(), name)
                            method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val unusedQuotient = 34 / 0
                    continue
                }
                // `toInt().toChar()` keeps only the low 16 bits of each stored long.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val classArg = View.MeasureSpec.getMode(0) + 4
                        val indexArg = 1600 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val helperClass = ReflectionCache.loadClass(classArg, indexArg,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()) as Class<*>
                        val b = nameData[3]
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1.toShort(), (b1 + 1).toByte().toShort(), (-b).toByte().toShort(), name)
                        method = helperClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through the caller's one-slot array, not a return value. Callers
            // read `out[0]` and cast it to `String`.
            out[0] = String(decoded)
        }
        // Counters that steer the guarded NullPointerException branches.
        private var primaryCounter = 0
        private var secondaryCounter = 0

        // Maps a card confirmation, its total and a date onto the matching gateway payload. The
        // confirmation type picks the subtype, and the date is passed through unchanged.
        private fun gatewayTransactionData(
            confirmation: CardTransactionConfirmation,
            total: TransactionTotal, transactionDate: DateTime,
        ): GatewayTransactionData {
            // Parity check on the shared counter. When `primaryCounter` is odd, `counter` is even
            // and the call throws. From 0, `counter` is 1, `secondaryCounter` becomes 1 and
            // mapping continues.
            val counter = primaryCounter + 1
            var nextCounter = counter % 128
            secondaryCounter = nextCounter
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            // The `when` expression has no `else`, so these three cases must cover every
            // `CardTransactionConfirmation` subtype for the code to compile.
            return when (confirmation) {
                is CardTransactionConfirmation.Sale -> {
                    // Trace from 0: `nextCounter` goes 1 to 54 and `primaryCounter` becomes 54. If
                    // an updated amount exists, `withUpdatedAmount` sets it to 68. After the sale
                    // is built it ends at 108.
                    nextCounter += 53
                    primaryCounter = nextCounter % 128
                    // A non-null `updatedAmount` replaces the total's amount, keeping its
                    // currency. With null, the original total is sent. The plan pairs
                    // `installments` with `paymentPlan`.
                    val saleData = GatewayTransactionData.Sale(
                        confirmation.updatedAmount?.let { newAmount ->
                            total.withUpdatedAmount(
                                newAmount
                            )
                        } ?: total,
                        confirmation.merchant,
                        confirmation.establishment,
                        confirmation.ticketNumber,
                        confirmation.terminalId,
                        confirmation.refNumber,
                        confirmation.additionalCardData,
                        confirmation.isFallback,
                        GwPaymentPlan(confirmation.installments, confirmation.paymentPlan),
                        confirmation.externalData,
                        confirmation.accountType,
                        confirmation.applicationKey,
                        transactionDate
                    )
                    val afterSale = secondaryCounter + 107
                    primaryCounter = afterSale % 128
                    saleData
                }
                is CardTransactionConfirmation.Refund -> {
                    // Refunds always use the original total. They carry `parentRefNumber` where a
                    // sale carries a payment plan, and they do not touch the counters.
                    GatewayTransactionData.Refund(
                        total,
                        confirmation.merchant,
                        confirmation.establishment,
                        confirmation.ticketNumber,
                        confirmation.terminalId,
                        confirmation.refNumber,
                        confirmation.additionalCardData,
                        confirmation.isFallback,
                        confirmation.parentRefNumber,
                        confirmation.externalData,
                        confirmation.accountType,
                        confirmation.applicationKey,
                        transactionDate
                    )
                }
                is CardTransactionConfirmation.Cancel -> {
                    // Same shape as the refund, with `parentRefNumber` linking back to the
                    // transaction being cancelled.
                    GatewayTransactionData.Cancel(
                        total,
                        confirmation.merchant,
                        confirmation.establishment,
                        confirmation.ticketNumber,
                        confirmation.terminalId,
                        confirmation.refNumber,
                        confirmation.additionalCardData,
                        confirmation.isFallback,
                        confirmation.parentRefNumber,
                        confirmation.externalData,
                        confirmation.accountType,
                        confirmation.applicationKey,
                        transactionDate
                    )
                }
            }
        }

        // Positional `copy` replaces only the first property, with `newAmount` in `net`'s
        // currency. It then sets `primaryCounter` to `secondaryCounter` plus 67, modulo 128 (1
        // gives 68).
        private fun TransactionTotal.withUpdatedAmount(newAmount: BigDecimal) =
            this.copy(BigDecimalMoney(newAmount, this.net.currency)).also {
                val counter = secondaryCounter + 67
                primaryCounter = counter % 128
            }
    }

    /**
     * True only between `startCardWaiting` taking an abortable step and the next `abort`. It
     * starts false, so an early `abort` throws.
     */
    private var canAbort: Boolean = false

    /**
     * Handed to `RecoverableError` so that error state can query the abort status later.
     */
    internal lateinit var isTxAborted: () -> Boolean

    /**
     * These step holders are internal so other code can post into them. The private ones are fed
     * only from this class, such as `nfcTryAgainStep` from the recovery callback.
     */
    internal lateinit var requireDeviceStep: MutableLiveData<RequireDeviceStep>
    internal lateinit var prepareForProcessingStep: MutableLiveData<PrepareForProcessingStep>
    internal lateinit var requireReadModeStep: MutableLiveData<RequireReadModeStep>
    private lateinit var nfcTryAgainStep: MutableLiveData<NfcTryAgainStep>
    private lateinit var confirmCardStep: MutableLiveData<ConfirmationStep>
    /**
     * One-shot event. `abort` fires it with `call()` after the flags are updated.
     */
    private lateinit var abortStep: TriggeredEvent<AbortStep>

    /**
     * Read-only view of `transactionStateCallable`. The getter reads it at call time, so
     * declaration order does not matter.
     */
    override val transactionState: LiveData<CardTransactionState>
        get() = transactionStateCallable

    private val transactionStateCallable = MutableLiveData<CardTransactionState>()

    private val readerStatusCallable = MutableLiveData<ReaderStatus?>()

    /**
     * Throws `CannotAbortException` when no abortable step is active, which includes a second call
     * right after a successful one.
     */
    @Throws(CannotAbortException::class)
    override fun abort() {
        if (canAbort) {
            // The flags are set before the event fires, so anything reacting to the abort already
            // sees `isFinished`. `canAbort` is cleared so a repeated call fails.
            isAborted = true
            isFinished = true // startCardWaiting reads the aborted state under this name
            canAbort = false
            abortStep.call()
        } else throw CannotAbortException()
    }

    /**
     * Each new step is stamped with a fresh version from `versionManager`, as the NFC try-again
     * step is below.
     */
    internal fun newVersion(): Version = versionManager.newVersion()

    private fun invalidateAllVersions() = versionManager.invalidateAll()

    /**
     * Read by `startCardWaiting`. Once true, it returns an empty LiveData instead of starting the
     * step.
     */
    private var isFinished: Boolean = false

    /**
     * Builds a recoverable declined state from a card-waiting error. It keeps the reader error's
     * message and the given reason, plus a one-time callback that starts an NFC retry.
     */
    private fun recoverableError(
        it: StartWaitingCardStepError,
        reason: CardTransactionError.TransactionResult.Declined.Other.Reason
    ): CardTransactionState.RecoverableError {
        // The version for the `OneTimeFunction0` comes from `dispatch`, keyed with this instance's
        // identity hash.
        val recoverableError = CardTransactionState.RecoverableError(
            isTxAborted,
            CardTransactionError.TransactionResult.Declined.Other(reason, it.readerError.message),
            OneTimeFunction0(
                dispatch(
                    arrayOf<Any?>(this),
                    1882912399,
                    -1882912399,
                    System.identityHashCode(this)
                ) as Version
            ) {
                // `postValue` lets the retry be triggered off the main thread. The new step reuses
                // the failed attempt's reader, reader info and read config under a new version.
                nfcTryAgainStep.postValue(
                    NfcTryAgainStep(newVersion(), it.configurableReader, it.readerInfo, it.readConfig)
                )
            },
            logContextFactory
        )
        // Parity guard: from 108, `counter` is 213, which is odd, so the error is returned. From
        // 1, `counter` is 106, which is even, and it throws.
        val counter = primaryCounter + 105
        secondaryCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return recoverableError
    }

    /**
     * Wraps each card-waiting start. It logs the step, runs `fn` only when the transaction is not
     * finished, and records whether that step may be aborted.
     */
    private fun startCardWaiting(
        step: TransactionStep,
        fn: () -> LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>
    ): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        // The runtime class name of the step, such as a retry step versus the first wait, prefixes
        // the start log entry.
        val stepName = step::class.java.name
        val startMessage = arrayOfNulls<Any>(1)
        // The log suffix comes from `decodeString`. Its key is an offset from a platform call on
        // constant input, and the text arrives in the one-slot array.
        decodeString(20173 - Color.green(0), charArrayOf(), startMessage)
        // The start entry is tied to a child log object built from the step.
        logContext.start(stepName + (startMessage[0] as String).intern(), CardTransactionImplStepLogChild(step))
        // After an abort, a fresh `MutableLiveData` with no value is returned. Observers never get
        // an operation result, and `canAbort` stays false.
        val data: LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> = if (isFinished) {
            val message = arrayOfNulls<Any>(1)
            decodeString(TextUtils.getOffsetBefore("", 0) + 58963, charArrayOf(), message)
            logContext.log((message[0] as String).intern())
            MutableLiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>()
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 10988, charArrayOf(), message)
            logContext.log((message[0] as String).intern())
            // `canAbort` is taken from the step before `fn` runs, so an abort can be accepted
            // while the step's LiveData is still pending.
            canAbort = step.canAbort()
            fn()
        }
        // Same parity guard as the other helpers. It updates `secondaryCounter` and throws when
        // `primaryCounter` plus 81 is even.
        val counter = primaryCounter + 81
        secondaryCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

}
