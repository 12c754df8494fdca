package com.ixvaza.payments.services.confirmation.model

/** Builds the body of a confirmation from its request. */
object ConfirmationRequestMapper {
    fun mapConfirmationRequest(request: ConfirmTransactionRequest): ConfirmationRequest =
        ConfirmationRequest(request.customer, request.reader)
}
