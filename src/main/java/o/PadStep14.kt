package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.tracking.TrackingRepository
import org.koin.core.parameter.ParametersHolder as Params
import org.koin.core.scope.Scope as Container
import support.resolve

/**
 * Builds a TrackingViewModel from the deposit view model, AuthService and the tracking repository.
 */
internal object PadStep14 : Function2<Container, Params, TrackingViewModel> {
    override operator fun invoke(container: Container, params: Params): TrackingViewModel {
        // All three lookups are unqualified and ignore params.
        return TrackingViewModel(
            padType = (container.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            repository = (container.resolve(TrackingRepository::class, null, null) as TrackingRepository)
        )
    }
}
