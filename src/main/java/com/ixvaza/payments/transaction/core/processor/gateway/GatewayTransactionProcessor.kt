package com.ixvaza.payments.transaction.core.processor.gateway

import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenError
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.others.dates.toStringZZFormat
import com.ixvaza.payments.transaction.model.ReversalReason
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.TransactionProcessorError
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwReversalResponse
import com.ixvaza.payments.transaction.processor.TransactionProcessor
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import java.util.TimeZone

/**
 * Takes one card operation through the payment gateway: builds the request of the operation
 * ([createRequestObject]), sends it ([makeApiCall]), then confirms the approved operation or
 * reverses it. The sale, refund and cancel processors fill in the operation-specific parts.
 */
abstract class GatewayTransactionProcessor(
    private val transactionData: GatewayTransactionData,
    private val timeZone: TimeZone,
    private val dataHandler: GatewayTransactionDataHandler,
) : TransactionProcessor<Any> {

    private var processedCard: TransactionCard? = null
    private var processedReaderInfo: ReaderInfo? = null

    protected abstract fun createRequestObject(device: Device, info: ReaderInfo, card: TransactionCard): Any

    /** Sends the request; the answer is an operation of TransactionProcessorError and TransactionProcessorResult. */
    protected abstract fun makeApiCall(requestObject: Any): LiveData<*>

    protected abstract fun reverse(reversal: GwReversal): LiveData<Operation<ServiceError, GwReversalResponse>>

    protected abstract fun confirm(confirmation: GwConfirmation): LiveData<Operation<TransactionAckError, Unit>>

    @Suppress("UNCHECKED_CAST")
    override fun process(
        card: TransactionCard,
        device: Device,
        readerInfo: ReaderInfo,
    ): LiveData<Operation<TransactionProcessorError, TransactionProcessorResult<Any>>> {
        processedCard = card
        processedReaderInfo = readerInfo
        return makeApiCall(createRequestObject(device, readerInfo, card))
            as LiveData<Operation<TransactionProcessorError, TransactionProcessorResult<Any>>>
    }

    override fun acknowledgeOperation(): LiveData<Operation<TransactionAckError, Unit>> =
        confirm(GwConfirmation(dataHandler.getApplicationKey(), transactionData.refNumber))

    override fun reverseOperation(
        reversalReason: ReversalReason,
        encryptedData: EncryptedData?,
    ): LiveData<Operation<TransactionAckError, Unit>> {
        val card = checkNotNull(processedCard) { "reversal of an operation that was not processed" }
        val readerInfo = checkNotNull(processedReaderInfo) { "reversal of an operation that was not processed" }
        val reversal = GwReversal(
            applicationKey = dataHandler.getApplicationKey(),
            context = dataHandler.getContext(readerInfo, card),
            date = dataHandler.getDateTime(),
            merchant = dataHandler.getMerchant(),
            parentRefNumber = transactionData.refNumber,
            paymentMethod = dataHandler.getPaymentMethod(card),
            reason = when (reversalReason) {
                ReversalReason.ChipDecline -> GwReversal.Reason.ChipDecline
            },
            refNumber = transactionData.refNumber,
            terminalId = transactionData.terminalId,
            timeZone = timeZone.toStringZZFormat(),
            reversalData = encryptedData?.let { dataHandler.sensitiveScheme(it) },
        )
        return reverse(reversal)
            .mapValueWhenError { TransactionAckError(it.toString()) }
            .mapValueWhenSuccess { }
    }
}
