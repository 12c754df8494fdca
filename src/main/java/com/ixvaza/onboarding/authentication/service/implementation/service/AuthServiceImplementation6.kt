/*
 * Turns a successful OAuth token fetch into a result that carries no value. As a function object,
 * it can be passed wherever an (OAuthTokens) -> OperationResult mapper is expected.
 */
package com.ixvaza.onboarding.authentication.service.implementation.service

import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import common.OperationResult

// Maps obtained tokens to an empty success result.
internal object AuthServiceImplementation6 : (OAuthTokens) -> OperationResult<AuthenticationError, Unit> {

    override fun invoke(tokens: OAuthTokens): OperationResult<AuthenticationError, Unit> {
        // Every call yields the same completed outcome, whatever the token contents are.
        return o.OperationResult2.Success.Completed()
    }
}
