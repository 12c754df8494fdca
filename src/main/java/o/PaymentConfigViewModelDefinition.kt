/*
 * Creates PaymentConfigViewModel, the alias of PaymentTermsViewModel, entirely from scope lookups,
 * so any caller parameters are ignored.
 */
package o

import android.content.res.Resources

import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.paymentmethod.PaymentMethodRepository
import com.model.ixvaza.config.AppConfiguration
import app.PaymentTermsViewModel as PaymentConfigViewModel

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentConfigViewModelDefinition : Lambda<PaymentConfigViewModel>(2),
    Function2<Scope, ParametersHolder, PaymentConfigViewModel> {
    /**
     * Arguments are positional, so the order repository, auth service, Resources,
     * AppConfiguration, log context factory must match the constructor. Each type needs an
     * unqualified definition in the scope, including the Android Resources.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentConfigViewModel(
        scope.get(PaymentMethodRepository::class, null, null),
        scope.get(AuthService::class, null, null),
        scope.get(Resources::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(LogContextFactory::class, null, null)
    )
}
