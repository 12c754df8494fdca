package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.NfcTryAgainStep
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartCardWaitingResult
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStepError
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.payments.transaction.transaction.card.CardTransaction
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import java.math.BigDecimal
import o.EventLiveData
import org.joda.time.DateTime

class CardTransactionImpl<T, C : CardTransactionConfirmation>(
    var isOngoing: () -> Boolean,
    val logContextFactory: LogContextFactory,
    private val logContext: LogContext
) : CardTransaction {

    private var isFinished: Boolean = false

    private fun recoverableError(
        it: StartWaitingCardStepError,
        reason: CardTransactionError.TransactionResult.Declined.Other.Reason
    ): CardTransactionState.RecoverableError {
        val recoverableError = CardTransactionState.RecoverableError(
            isOngoing,
            CardTransactionError.TransactionResult.Declined.Other(reason, it.readerError.type.message),
            OneTimeFunction0(
                invokeMember(
                    arrayOf<Any?>(this),
                    1882912399,
                    -1882912399,
                    System.identityHashCode(this)
                ) as Version
            ) {
                mNfcTryAgainStep.postValue(
                    NfcTryAgainStep(newVersion(), it.configurableReader, it.readerInfo, it.readConfig)
                )
            },
            logContextFactory
        )
        val counter = primaryCounter + 105
        secondaryCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return recoverableError
    }

    private var canAbort: Boolean = false

    private fun startCardWaiting(
        step: TransactionStep,
        fn: () -> LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>
    ): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        val stepName = step::class.java.name
        val startMessage = arrayOfNulls<Any>(1)
        decodeString(20173 - Color.green(0), charArrayOf(), startMessage)
        logContext.start(stepName + (startMessage[0] as String).intern()) { step.toString() }
        val data: LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> = if (isFinished) {
            val message = arrayOfNulls<Any>(1)
            decodeString(TextUtils.getOffsetBefore("", 0) + 58963, charArrayOf(), message)
            logContext.log((message[0] as String).intern())
            EventLiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>()
        } else {
            val message = arrayOfNulls<Any>(1)
            decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 10988, charArrayOf(), message)
            logContext.log((message[0] as String).intern())
            canAbort = step.canAbort()
            fn()
        }
        val counter = primaryCounter + 81
        secondaryCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    companion object {
        // Counters that steer the guarded NullPointerException branches.
        private var primaryCounter = 0
        private var secondaryCounter = 0

        private fun gatewayTransactionData(
            confirmation: CardTransactionConfirmation,
            total: TransactionTotal, transactionDate: DateTime,
        ): GatewayTransactionData {
            val counter = primaryCounter + 1
            var nextCounter = counter % 128
            secondaryCounter = nextCounter
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return when (confirmation) {
                is CardTransactionConfirmation.Sale -> {
                    nextCounter += 53
                    primaryCounter = nextCounter % 128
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

        private fun TransactionTotal.withUpdatedAmount(newAmount: BigDecimal) =
            this.copy(BigDecimalMoney(newAmount, this.net.currency)).also {
                val counter = secondaryCounter + 67
                primaryCounter = counter % 128
            }
    }
}
