/*
 * Koin factory function building a TrackingViewModel from the deposit view model, the auth service
 * and the tracking repository.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.tracking.TrackingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object PadStep14 : Function2<Scope, ParametersHolder, TrackingViewModel> {
    override operator fun invoke(container: Scope, params: ParametersHolder): TrackingViewModel {
        // The DepositAccountViewModel goes into the padType argument; since params are ignored,
        // each instance depends only on what the container holds.
        return TrackingViewModel(
            padType = (container.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            repository = (container.resolve(TrackingRepository::class, null, null) as TrackingRepository)
        )
    }
}
