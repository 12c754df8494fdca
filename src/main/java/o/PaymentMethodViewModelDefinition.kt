/*
 * Creates PaymentMethodViewModel, the alias of PlanDetailViewModel, from a saved PaymentMethodPlan
 * given by the caller and two scope services.
 */
package o

import shared.PlanDetailViewModel as PaymentMethodViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentMethodViewModelDefinition : Lambda<PaymentMethodViewModel>(2),
    Function2<Scope, ParametersHolder, PaymentMethodViewModel> {
    /**
     * The plan is read from index 0 using its fully qualified class. The repository and auth
     * service come from unqualified scope lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentMethodViewModel(
        savedPaymentMethodPlan = parameters.elementAt(0, com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan::class),
        paymentMethodRepository = scope.get(PaymentMethodRepository::class, null, null),
        authService = scope.get(AuthService::class, null, null)
    )
}
