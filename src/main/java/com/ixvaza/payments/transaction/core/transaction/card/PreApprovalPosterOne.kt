/*
 * Deferred action that, when invoked, asks the step factory for a prepare-for-processing step
 * built from the confirmation error's reader and posts it.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.confirmation.ConfirmationError

internal class PreApprovalPosterOne(private val impl: CardTransactionImpl<*, *>, private val error: ConfirmationError) :
    Function0<Unit> {
    override fun invoke() {
        // postValue may be called from any thread; LiveData delivers on the main thread later, and
        // only the last of several quick posts is seen.
        impl.prepareForProcessingStep.postValue(impl.cardTransactionStepFactory.prepareForProcessingStep(error.configurableReader))
    }

}
