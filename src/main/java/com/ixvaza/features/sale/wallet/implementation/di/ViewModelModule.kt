/*
 * Registers a Koin view model definition that builds SaleViewModel through its create factory,
 * resolving each dependency from the container when the view model is first requested.
 */
package com.ixvaza.features.sale.wallet.implementation.di

import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.config.AppConfiguration
import o.DepositAccountViewModel
import o.LoginViewModel
import common.InventoryService
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val viewModelModule = module {
    viewModel {
        // The arguments are positional, so their order must match the parameters of create; the
        // sale setting is read from AppConfiguration at that moment.
        SaleViewModel.create(
            get<DepositAccountViewModel>(),
            get<LoginViewModel>(),
            get<InventoryService>(),
            get<LoginDataService>(),
            true,
            get<AppConfiguration>().walletConfiguration.saleSetting,
        )
    }
}
