/*
 * Turns a failed repository call for OAuth tokens into a single AuthenticationError, so callers
 * handle one error type instead of the repository's failure variants.
 */
package com.ixvaza.onboarding.authentication.service.implementation.service

import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.RepositoryResponse

internal object AuthServiceImplementationErrorMapper4 :
    (RepositoryResponse.Error<AuthenticationError, OAuthTokens>) -> AuthenticationError {

    override fun invoke(error: RepositoryResponse.Error<AuthenticationError, OAuthTokens>): AuthenticationError {
        // Request errors already hold an AuthenticationError and pass through unchanged. An
        // authentication rejection becomes InvalidCredentials, and response and IO failures become
        // Other, built from their message or reason text. With no else branch, a new Error subtype
        // stops this when from compiling.
        return when (error) {
            is RepositoryResponse.Error.Request<AuthenticationError, OAuthTokens> -> error.error
            is RepositoryResponse.Error.Response -> AuthenticationError.Other("", error.message)
            is RepositoryResponse.Error.Authentication -> AuthenticationError.InvalidCredentials
            is RepositoryResponse.Error.IO -> AuthenticationError.Other(error.reason.toString())
        }
    }
}
