package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as ResolutionScope
import support.resolve

internal object ChipInstructiveViewModelFactory : Function2<ResolutionScope, DefinitionParameters, ChipInstructiveViewModel> {
    override fun invoke(scope: ResolutionScope, parameters: DefinitionParameters): ChipInstructiveViewModel = ChipInstructiveViewModel.create(analyticsLogger = scope.resolve(
        AnalyticsLogger::class, null, null) as AnalyticsLogger)
}
