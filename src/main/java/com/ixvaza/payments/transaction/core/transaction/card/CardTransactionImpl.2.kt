package com.ixvaza.payments.transaction.core.transaction.card

import androidx.lifecycle.LiveData
import com.ixvaza.cps.apiclient.auth.TokenHolder
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.viewModel.TriggeredEvent
import com.ixvaza.payments.transaction.core.processor.gateway.converter.TransactionProcessorApprovalConverter
import com.ixvaza.payments.transaction.core.transaction.card.step.CardTransactionStepFactory
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.NfcTryAgainStep
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.exception.CannotAbortException
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.processor.TransactionProcessorFactory
import com.ixvaza.payments.transaction.transaction.card.CardTransaction
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationStep
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import com.ixvaza.payments.transaction.transaction.card.step.requireDevice.RequireDeviceStep
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStep
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.service.ReadersService
import common.StepEvent
import common.WritableLiveData

class CardTransactionImpl<T, C : CardTransactionConfirmation>(
    override val transactionData: TransactionData,
    private val readersService: ReadersService,
    private val transactionProcessorFactory: TransactionProcessorFactory,
    private val txProcessorApprovalConverter: TransactionProcessorApprovalConverter<T, C>,
    private val tokenHolder: TokenHolder,
    private val logContextFactory: LogContextFactory,
    private val cardTransactionStepFactory: CardTransactionStepFactory,
    private val logContext: LogContext,
    private val versionManager: VersionManagerOnlyLastValid
) : CardTransaction {

    private var canAbort = false
    /**
     * Must be assigned before first use; reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var isTxAborted: () -> Boolean

    /**
     * These step channels are lateinit, so abort() depends on abortStep having been assigned
     * before canAbort becomes true.
     */
    private lateinit var requireDeviceStep: StepEvent<RequireDeviceStep>
    private lateinit var prepareForProcessingStep: WritableLiveData<PrepareForProcessingStep>
    private lateinit var requireReadModeStep: WritableLiveData<RequireReadModeStep>
    private lateinit var nfcTryAgainStep: StepEvent<NfcTryAgainStep>
    private lateinit var confirmCardStep: WritableLiveData<ConfirmationStep>
    private lateinit var abortStep: TriggeredEvent<AbortStep>

    private var isAborted = false


    /**
     * Exposed as read-only LiveData; only this class writes through the writable backing field.
     */
    override val transactionState: LiveData<CardTransactionState>
        get() = transactionStateCallable

    private lateinit var transactionStateCallable: WritableLiveData<CardTransactionState>

    override val readerStatus: LiveData<ReaderStatus>
        get() = readerStatusCallable

    private lateinit var readerStatusCallable: WritableLiveData<ReaderStatus>

    @Throws(CannotAbortException::class)
    override fun abort() {
        // Aborting is allowed only while canAbort is set; a successful call clears it, so a second
        // abort() throws CannotAbortException instead of firing abortStep again.
        if (canAbort) {
            // The aborted flag and the cleared permission are set before abortStep.call(), so any
            // code the abort step runs already sees the transaction as aborted and not abortable.
            isAborted = true
            canAbort = false
            abortStep.call()
        } else throw CannotAbortException()
    }

    /**
     * Versions come from a manager that keeps only the last issued one valid, so a newer version
     * makes older ones stale.
     */
    private fun newVersion(): Version = versionManager.newVersion()

    /**
     * Invalidates every issued version, including the latest.
     */
    private fun invalidateAllVersions() = versionManager.invalidateAll()

}
