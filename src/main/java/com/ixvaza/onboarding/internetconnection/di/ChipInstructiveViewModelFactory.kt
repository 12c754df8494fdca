/*
 * Builds a ChipInstructiveViewModel for Koin. It passes in the AnalyticsLogger resolved from the
 * calling scope and ignores the parameters.
 */
package com.ixvaza.onboarding.internetconnection.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object ChipInstructiveViewModelFactory : Function2<Scope, ParametersHolder, ChipInstructiveViewModel> {
    /**
     * This is registered as a Kind.Factory definition, so each request runs it again and returns a
     * new view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChipInstructiveViewModel = ChipInstructiveViewModel.create(analyticsLogger = scope.resolve(
        AnalyticsLogger::class, null, null) as AnalyticsLogger)
}
