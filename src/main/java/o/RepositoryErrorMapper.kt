/*
 * Turns a failed capabilities repository response into a CapabilitiesError. Request errors pass
 * through unchanged, while response, authentication and IO failures become Other, carrying the
 * message or reason text.
 */
package o

import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.CapabilitiesError
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple as ErrorInfo2

object RepositoryErrorMapper {
    fun map(
        authService: AuthService,
        response: RepositoryResponse.Error<CapabilitiesError, List<Capability>>
    ): CapabilitiesError {
        return when (response) {
            is RepositoryResponse.Error.Request -> response.error
            is RepositoryResponse.Error.Response -> CapabilitiesError.Other(ErrorInfo2(response.message))
            is RepositoryResponse.Error.Authentication -> {
                // An authentication failure also expires the session, and the resulting Other
                // carries a default-constructed error info.
                authService.expireSession()
                CapabilitiesError.Other(ErrorInfo2())
            }
            is RepositoryResponse.Error.IO -> CapabilitiesError.Other(ErrorInfo2(response.reason.toString()))
        }
    }
}
