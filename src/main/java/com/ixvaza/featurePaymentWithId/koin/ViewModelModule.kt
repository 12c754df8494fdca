/*
 * Registers Koin factories for the two pay-with-ID view models. Each one is built through its
 * create function from parameters supplied by the caller plus services resolved from the Koin
 * graph.
 */
package com.ixvaza.featurePaymentWithId.koin

import com.ixvaza.featurePaymentWithId.service.PaymentWithIdService
import com.ixvaza.featurePaymentWithId.ui.inputCode.viewModel.PayWithIdInputCodeViewModel
import com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.platformservices.location.LocationProvider
import com.model.ixvaza.model.MaterialSaleCart
import o.FacturatorHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // The caller must pass the sale cart as parameter 0. The other dependencies are resolved from
    // other modules.
    viewModel { params ->
        PayWithIdInputIdViewModel.create(
            params.get<MaterialSaleCart>(0),
            get<PaymentWithIdService>(),
            get<LoginDataService>(),
            get<FacturatorHolder>(),
            get<LocationProvider>()
        )
    }

    // Positions 0 and 1 must both hold strings. Because both have the same type, swapping them at
    // the call site goes unnoticed.
    viewModel { params ->
        PayWithIdInputCodeViewModel.create(
            params.get<String>(0),
            params.get<String>(1),
            get<PaymentWithIdService>(),
            get<LoginDataService>(),
            get<LocationProvider>()
        )
    }
}
