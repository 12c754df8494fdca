/*
 * Declares Koin factories for the feature's view models, so each lookup builds a new instance from
 * the parameters the caller passes plus dependencies resolved from the container.
 */
package com.ixvaza.features.bankAccountSetup.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountInfoViewModel
import com.ixvaza.features.bankAccountSetup.model.ui.viewmodel.BankAccountSetupViewModel
import com.ixvaza.features.bankAccountSetupPublic.viewmodel.BankAccountSetupSharedOperationViewModel
import com.model.ixvaza.config.AppConfiguration
import o.DepositAccountViewModel
import o.DepositsManager
import org.koin.dsl.module

val viewModelModule = module {
    // The shared operation view model must come in as a lookup parameter, while the other four
    // dependencies are resolved from the container.
    factory { (operationViewModel: BankAccountSetupSharedOperationViewModel) ->
        BankAccountSetupViewModel.create(
            sharedViewModel = operationViewModel,
            depositAccountViewModel = get<DepositAccountViewModel>(),
            depositsController = get<DepositsManager>(),
            appConfiguration = get<AppConfiguration>(),
            analyticsLogger = get<AnalyticsLogger>()
        )
    }

    // The caller-supplied shared view model is the only input here.
    factory { (operationViewModel: BankAccountSetupSharedOperationViewModel) ->
        BankAccountInfoViewModel.create(model = operationViewModel)
    }

    // The Boolean must be passed at lookup, and resolution fails without it.
    factory { (showSaving: Boolean) ->
        BankAccountSetupSharedOperationViewModel(showSaving)
    }
}
