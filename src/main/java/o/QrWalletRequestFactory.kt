package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.qr.QrRepository
import com.model.ixvaza.model.QrWalletConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds QrWalletViewModel; the caller passes the wallet config at index 0, the repository and
 * auth service come from the scope (the same build as FactoryModule's).
 */
internal object QrWalletRequestFactory : Function2<Scope, ParametersHolder, QrWalletViewModel> {
    override operator fun invoke(scope: Scope, it: ParametersHolder): QrWalletViewModel {
        val config = it.elementAt<QrWalletConfig>(0, QrWalletConfig::class)
        return QrWalletViewModel(
            scope.get<QrRepository>(QrRepository::class, null, null),
            scope.get<AuthService>(AuthService::class, null, null),
            config
        )
    }
}
