/*
 * Turns a failed repository response into a ConfirmServiceError, handing the conversion a
 * RefundSessionExpiryAction built from the refund confirmation service.
 */
package com.ixvaza.payments.services.confirmation.service

import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError
import com.ixvaza.repository.core.RepositoryResponse

import o.TextTriple

internal class ErrorToConfirmMapper(
    private val service: RefundConfirmationService
) : Function1<RepositoryResponse.Error<TextTriple, Unit>, ConfirmServiceError> {

    /**
     * A new expiry action is created on every invocation, always wrapping the same service
     * instance.
     */
    override fun invoke(e: RepositoryResponse.Error<TextTriple, Unit>): ConfirmServiceError {
        return e.toConfirmServiceError(RefundSessionExpiryAction(service))
    }
}
