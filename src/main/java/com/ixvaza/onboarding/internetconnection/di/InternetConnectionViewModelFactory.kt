package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboarding.internetconnection.ConnectionFinder
import com.ixvaza.onboarding.internetconnection.ConnectionTimeout
import com.ixvaza.onboarding.internetconnection.viewmodel.InternetConnectionViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as ResolutionScope
import support.resolve

internal object InternetConnectionViewModelFactory : Function2<ResolutionScope, DefinitionParameters, InternetConnectionViewModel> {
    override fun invoke(scope: ResolutionScope, parameters: DefinitionParameters): InternetConnectionViewModel = InternetConnectionViewModel.create(
        connectionFinder = scope.resolve(ConnectionFinder::class, null, null) as ConnectionFinder,
        connectionTimeout = scope.resolve(ConnectionTimeout::class, null, null) as ConnectionTimeout,
        analyticsLogger = scope.resolve(AnalyticsLogger::class, null, null) as AnalyticsLogger,
    )
}
