package com.ixvaza.payments.transaction.core.transaction.card.step.confirmCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.onComplete
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.Confirmation
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationError
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.model.device.ReaderInfo

internal class CardConfirmationHelper(val readerResult: MustGoOnlineImpl, val configurableReader: ConfigurableReader, private val reader: CardReader) {

    internal fun confirm(
        total: TransactionTotal,
        confirmation: CardTransactionConfirmation,
    ): LiveData<Operation<ConfirmationError, Confirmation>> {
        // The mediator lets reader-completion operations be attached as sources, so the final
        // result is emitted only after they finish.
        return MediatorLiveData<Operation<ConfirmationError, Confirmation>>().apply {

            val confirmationController = ACquirePinConfirmationController(reader)
            confirmationController.confirm(
                onSuccess = fun(info: ReaderInfo) {
                    Confirmation(
                        cardConfirmation = confirmation,
                        configurableReader = configurableReader,
                        readerResult = readerResult,
                        info = info,
                        total = total
                    ).let { confirmed ->
                        confirmed.getReor().ifSuccess {
                            // This is the direct path: the confirmation is usable as it stands, so
                            // it is emitted synchronously with value.
                            value = Operation.Success(confirmed)
                        }.ifLessDetailedBrandRequired(
                            action = brandSelectedAction(
                                cardConfirmation = confirmation,
                                reader = configurableReader,
                                online = readerResult,
                                info = info,
                                total = total,
                                onConfirmed = successAction(this)
                            )
                        ).ifGoesOnline(
                            action = fun(online: ReaderResult.MustGoOnline) {
                                // The confirmation is not published right away. The reader is
                                // first told it could not go online, and the rejection is emitted
                                // only after that operation completes.
                                addSource(
                                    onComplete(
                                        online.continueWithOnlineResult(ReaderResponse.unableToGoOnline())
                                    )
                                ) {
                                    // Once the reader has finished closing the flow as offline,
                                    // the confirmation is rejected, whatever that step returned.
                                    value = Operation.Error(ConfirmationError.Rejected(configurableReader))
                                }
                            }
                        )
                    }
                },

                // The reader flow is closed as offline before the confirmation is rejected.
                onCancellation = fun() {
                    // Same sequence as the online case, applied to the original readerResult,
                    // since no per-confirmation online result exists on cancellation.
                    addSource(
                        onComplete(
                            readerResult.continueWithOnlineResult(ReaderResponse.unableToGoOnline())
                        )
                    ) {
                        value = Operation.Error(ConfirmationError.Rejected(configurableReader))
                    }
                },

                onUnknownError = fun(error: ConfirmationError.UnknownError) {
                    // Unknown errors skip closing the reader flow and are published as they are.
                    value = Operation.Error(error)
                },
            )
        }

    }

    /**
     * Builds the callback used when a less detailed brand must be chosen. The chosen brand
     * replaces the one in the card confirmation, and the rebuilt Confirmation goes to onConfirmed.
     */
    private fun brandSelectedAction(
        cardConfirmation: CardTransactionConfirmation,
        reader: ConfigurableReader,
        online: ReaderResult.MustGoOnline,
        info: ReaderInfo,
        total: TransactionTotal,
        onConfirmed: (Confirmation) -> Unit
    ): (CardBrand) -> Unit = { brand: CardBrand ->
        val confirmation = Confirmation(copyChangingBrand(cardConfirmation, brand), reader, online, info, total)
        onConfirmed(confirmation)
    }

    /**
     * Uses postValue rather than value, so the success can be delivered from the brand-selection
     * callback even when that callback runs off the main thread.
     */
    private fun successAction(
        result: MutableLiveData<Operation<ConfirmationError, Confirmation>>
    ): (Confirmation) -> Unit = { confirmation: Confirmation ->
        result.postValue(Operation.Success(confirmation))
    }

    /**
     * Copies every field unchanged except brand and tlvs. The tlvs are the batch TLVs expanded
     * with the application name, with a complete-application-name entry holding the chosen brand's
     * card name appended.
     */
    private fun copyChangingBrand(confirmation: CardTransactionConfirmation, brand: CardBrand) =
        CardTransactionConfirmation(
            tlvs = confirmation.batchTlvsExpandedWithApplicationName + TlvDatum.create(TLV_COMPLETE_APPLICATION_NAME, brand.cardName.writeToTlv()),
            panSequenceNumber = confirmation.panSequenceNumber,
            issuingBank = confirmation.issuingBank,
            brand = brand,
            pan = confirmation.pan,
            totalAmount = confirmation.totalAmount,
            circuit = confirmation.circuit,
            refId = confirmation.refId,
            fallback = confirmation.fallback,
            pinEntryStatus = confirmation.pinEntryStatus,
            entryModeReport = confirmation.entryModeReport,
            privStatusWord = confirmation.privStatusWord,
            cardGroup = confirmation.cardGroup
        )

}
