/*
 * Maps repository failures onto confirmation-service errors, and ErrorMapper offers this mapping
 * as a function value that runs a session-expiry action when authentication fails.
 */
package com.ixvaza.payments.services.confirmation.service

import com.telvavel.ixvaza.responseAdapter.IOFailureReason
import com.ixvaza.payments.services.confirmation.service.utils.ConfirmServiceError
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

/**
 * Only request errors keep their message, code and detail; response and authentication errors all
 * become UndefinedState.
 */
fun <S> RepositoryResponse.Error<TextTriple, S>.toConfirmServiceError(callback: (() -> Unit)? = null): ConfirmServiceError =
    when (this) {
        is RepositoryResponse.Error.Request -> ConfirmServiceError.Failed(
            error.message,
            error.code,
            error.detail
        )

        is RepositoryResponse.Error.Response -> ConfirmServiceError.UndefinedState

        is RepositoryResponse.Error.IO -> when (reason) {
            // An IO failure counts as a network problem unless its reason is Other, which becomes
            // UndefinedState.
            IOFailureReason.Other -> ConfirmServiceError.UndefinedState
            else -> ConfirmServiceError.NetworkConnectionError
        }

        is RepositoryResponse.Error.Authentication -> {
            // Lets the caller react to the failed authentication before the error is mapped
            callback?.invoke()
            ConfirmServiceError.UndefinedState
        }
    }

internal class ErrorMapper(private val service: PaymentConfirmationService) :
    (RepositoryResponse.Error<TextTriple, Unit>) -> ConfirmServiceError {

    /**
     * Builds a new SessionExpiryAction on each call and passes it as the callback, so it runs only
     * for authentication errors.
     */
    override fun invoke(p1: RepositoryResponse.Error<TextTriple, Unit>): ConfirmServiceError =
        p1.toConfirmServiceError (SessionExpiryAction(service))

}
