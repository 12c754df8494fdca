/*
 * Creates a DepositsViewModel from the caller's MaterialLoginData plus the DepositsRepository and
 * AuthService resolved from the scope.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.deposits.DepositsRepository
import com.model.ixvaza.model.MaterialLoginData

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DepositsViewModelDefinition : Lambda<DepositsViewModel>(2),
    Function2<Scope, ParametersHolder, DepositsViewModel> {
    /**
     * Only parameter 0 is read, and passing anything other than MaterialLoginData there fails when
     * the definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DepositsViewModel(
        materialLoginData = parameters.elementAt(0, MaterialLoginData::class),
        depositsRepository = scope.get(DepositsRepository::class, null, null),
        authService = scope.get(AuthService::class, null, null)
    )
}
