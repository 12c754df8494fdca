package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.qr.QrRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds RecoverPasswordSuccessFragmentViewModel (FactoryModule's QrAuthModel) from the QR
 * repository and auth service in the scope; it takes no call-site parameters.
 */
internal object QrAuthFactory : Function2<Scope, ParametersHolder, RecoverPasswordSuccessFragmentViewModel> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): RecoverPasswordSuccessFragmentViewModel {
        return RecoverPasswordSuccessFragmentViewModel(
            scope.get<QrRepository>(QrRepository::class, null, null),
            scope.get<AuthService>(AuthService::class, null, null)
        )
    }
}
