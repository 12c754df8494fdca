/*
 * Registers three view model factories with Koin, each building its view model through a static
 * create call, two with a dependency resolved from the container.
 */
package com.ixvaza.cashout.automatic.di

import com.ixvaza.cashout.automatic.localSettings.LocalSettingsAutoCashOutDisk
import com.ixvaza.cashout.automatic.service.AutomaticCashOutService
import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel
import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel
import com.ixvaza.cashout.automatic.viewmodel.AutomaticCashOutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // get resolves the service when this view model is requested, and that fails unless some
        // loaded module defines the type.
        AutoCashOutActivationViewModel.create(get<AutomaticCashOutService>())
    }
    viewModel {
        AutoCashOutInfoViewModel.create()
    }
    viewModel {
        AutomaticCashOutViewModel.create(get<LocalSettingsAutoCashOutDisk>())
    }
}
