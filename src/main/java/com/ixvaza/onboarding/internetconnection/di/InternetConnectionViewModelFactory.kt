/*
 * Builds an InternetConnectionViewModel for Koin from this module's ConnectionFinder and
 * ConnectionTimeout singletons and an AnalyticsLogger resolved from the same scope.
 */
package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object InternetConnectionViewModelFactory : Function2<Scope, ParametersHolder, InternetConnectionViewModel> {
    /**
     * This is a Kind.Factory definition, so each request gets a new view model, but all of them
     * share the singleton finder and timeout.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InternetConnectionViewModel = InternetConnectionViewModel.create(
        connectionFinder = scope.resolve(ConnectionFinder::class, null, null) as ConnectionFinder,
        connectionTimeout = scope.resolve(ConnectionTimeout::class, null, null) as ConnectionTimeout,
        analyticsLogger = scope.resolve(AnalyticsLogger::class, null, null) as AnalyticsLogger,
    )
}
