/*
 * Builds a SessionAvailable from the same scope dependencies as the Direct branch of
 * ResultHandlerFactory, plus three caller parameters: a HandlerSource.Direct at position 0, a List
 * at position 1 and a PaymentMethod at position 2.
 */
package o

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.ixvaza.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionAvailableFactory : Function2<Scope, ParametersHolder, SessionAvailable> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SessionAvailable {
        // The List is read without an element type, so its contents are not checked here.
        return SessionAvailable.create(
            scope.get<FacturatorHolder>(FacturatorHolder::class, null, null),
            scope.get<LoginDataService>(LoginDataService::class, null, null),
            scope.get<WalletPaymentOptions>(WalletPaymentOptions::class, null, null),
            it.get(0, HandlerSource.Direct::class),
            scope.get<AppConfiguration>(AppConfiguration::class, null, null).transactionSummaryConfiguration,
            it.get(1, List::class),
            it.get(2, PaymentMethod::class),
            scope.get<AnalyticsLogger>(AnalyticsLogger::class, null, null)
        )
    }
}
