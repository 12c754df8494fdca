package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.LiveData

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
import support.ObservableStep
import support.ObservableValue
import support.ReaderDisconnection
import support.ReflectionCache

/**
 * Generic card transaction.
 *
 * @param T      transaction approval type.
 * @param C      transaction confirmation type.
 */
class CardTransactionImpl<T, C : CardTransactionConfirmation> : CardTransaction {

    private var hasStarted: Boolean = false
    private val transactionData: TransactionData
    internal val readersService: ReadersService
    private val processorFactory: TransactionProcessorFactory
    internal val approvalConverter: TransactionProcessorApprovalConverter<T, C>
    private val tokenHolder: TokenHolder
    internal val logContextFactory: LogContextFactory
    internal val cardTransactionStepFactory: CardTransactionStepFactory
    private val logContext: LogContext
    private val versionManager: VersionManagerOnlyLastValid
    private val nonUiEventsSubscriber: NonUiEventsSubscriber
    private var isAborted: Boolean = false
    internal var isOngoing: (() -> Boolean)? = null
    internal val requireDeviceStep: ObservableStep<RequireDeviceStep>
    private val configurableDevice: LiveData<ConfigurableDevice>
    private val getReaderStep: LiveData<GetReaderStep>
    private val getReaderResult: LiveData<Operation<ReaderServiceError, ConfigurableReader>>
    private val configurableReader: LiveData<ConfigurableReader>
    private val reader: LiveData<Reader>
    private val connectReaderStep: LiveData<ConnectReaderStep>
    private val connectReaderResult: LiveData<Operation<ReaderError, ConnectConfigurableReader>>
    private val requireEnablementTokenReaderStep: ObservableValue<RequireEnablementTokenReaderStep>
    private val readerResult: LiveData<Operation<ReaderError, ConfigurableReader>>
    internal val prepareForProcessingStep: ObservableValue<PrepareForProcessingStep>
    private val prepareForProcessingResult: LiveData<Operation<PrepareForProcessingError, ConfigurableReader>>
    internal val requireReadModeStep: ObservableValue<RequireReadModeStep>
    private val requireReadModeResult: LiveData<Operation<RequireReadModeStepError, RequireReadModeStepResult>>
    private val startWaitingCardStep: LiveData<StartWaitingCardStep>
    private val nfcTryAgainStep: ObservableStep<NfcTryAgainStep>
    private val startWaitingCardResult: ObservableValue<LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>>
    private val startCardWaitingResult: LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>
    internal val confirmationStep: ObservableValue<ConfirmationStep>
    private val confirmationResult: LiveData<Operation<ConfirmationError, Confirmation>>
    private val onlineProcessStep: LiveData<OnlineProcessStep<T, C>>
    private val onlineProcessResult: LiveData<Operation<OnlineProcessError, OnlineProcessCompletedSuccessfully<T, C>>>
    private val disconnectReaderStep: LiveData<DisconnectReaderStep<OnlineProcessCompletedSuccessfully<T, C>>>
    private val onlineProcessCompleted: LiveData<OnlineProcessCompletedSuccessfully<T, C>>
    private val transactionStep: ObservableValue<TransactionStep>
    private val abortStep: TriggeredEvent<AbortStep>
    private val readerDisconnectResult: LiveData<Operation<ReaderError, ReaderDisconnection>>
    private val cardTransactionState: ObservableValue<CardTransactionState>
    private val readerStatus: LiveData<ReaderStatus>
    private val readerStatusFlow: ObservableValue<ReaderStatus>

    companion object {
        private val nameData = byteArrayOf()
        private val nameOffset: Int = 96
        private var branchState = 0
        private var branchSeed = 1
        @JvmField
        internal var flowState = 0
        @JvmField
        internal var flowSeed = 1
        private var decodeMask = 1138934701848788466L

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
            val state = DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val next = branchSeed + 125
                branchState = next % 128
                if (next % 2 == 0) {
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
                            val helperClass = ReflectionCache.loadClass(4
                                    - TextUtils.indexOf("", "", 0, 0), TextUtils.getCapsMode("", 0, 0) + 1439,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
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
                    values[index] = longValue xor (decodeMask xor 0x59298fe33e296edfL)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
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
                        continue
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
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
            val decoded = CharArray(length)
            state.index = 0
            val first = branchSeed + 75
            branchState = first % 128
            val firstParity = first % 2
            while (state.index < chars.size) {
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
            out[0] = String(decoded)
        }
    }
}
