/*
 * Registers ActivationCodeViewModel with Koin's viewModel DSL, built through its create function
 * from the ActivationCodeService factory and an AnalyticsLogger resolved from the container.
 */
package com.ixvaza.featureActivationCode.koin

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.featureActivationCode.services.ActivationCodeService
import com.ixvaza.featureActivationCode.ui.viewmodel.ActivationCodeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        ActivationCodeViewModel.create(
            activationCodeService = get<ActivationCodeService>(),
            analyticsLogger = get<AnalyticsLogger>()
        )
    }
}
