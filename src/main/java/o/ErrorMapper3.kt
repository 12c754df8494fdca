package o

import com.telvavel.ixvaza.model.PaymentButtonServiceError
import com.ixvaza.repository.core.RepositoryResponse

class ErrorMapper3(private val viewModel: PaymentButtonViewModel) :
    (RepositoryResponse.Error<PaymentButtonServiceError, PaymentButton>) -> PaymentButtonServiceError {

    override fun invoke(e: RepositoryResponse.Error<PaymentButtonServiceError, PaymentButton>) =
        map(e)

    /**
     * Each repository error kind maps to a service error; only request errors pass through their
     * original error unchanged.
     */
    private fun map(e: RepositoryResponse.Error<PaymentButtonServiceError, PaymentButton>): PaymentButtonServiceError = when (e) {
        is RepositoryResponse.Error.Request ->
            e.error
        is RepositoryResponse.Error.Response ->
            PaymentButtonServiceError.Other(TextTriple(e.message))
        is RepositoryResponse.Error.Authentication -> {
            // An authentication failure ends the session here before the error is returned, so
            // callers only see a generic error.
            viewModel.authService.expireSession()
            // The text is left empty because the session expiry itself is the user-facing effect.
            PaymentButtonServiceError.Other(TextTriple())
        }
        is RepositoryResponse.Error.IO ->
            PaymentButtonServiceError.Other(
                TextTriple(e.reason.toString())
            )
    }
}
