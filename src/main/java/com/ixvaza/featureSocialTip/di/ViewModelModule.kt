/*
 * Registers the tip screens' presentation dependencies with Koin: both mappers are factories, so
 * each injection gets a new instance. Each view model takes its request, currency or configuration
 * from parameters supplied at injection, and the container resolves the rest.
 */
package com.ixvaza.featureSocialTip.di

import com.ixvaza.featureSocialTip.api.model.SocialTipNavigationRequest
import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel
import com.ixvaza.featureSocialTip.presentation.customTip.main.view.CustomTipViewModel
import com.ixvaza.featureSocialTip.presentation.main.mapper.ChipTipMapper
import com.ixvaza.featureSocialTip.presentation.main.mapper.TaxDetailMapper
import com.ixvaza.featureSocialTip.presentation.main.view.TipViewModel
import o.Currency
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    factory { ChipTipMapper(get()) }
    factory { TaxDetailMapper() }
    // The navigation request must be passed as an injection parameter.
    viewModel { (request: SocialTipNavigationRequest) ->
        TipViewModel.create(
            request,
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Parameters are destructured by position, so callers must pass the currency first and the
    // configuration second.
    viewModel { (currency: Currency, configuration: TipConfigurationModel) ->
        CustomTipViewModel.create(currency, configuration)
    }
}
