/*
 * Registers SaleCartViewModel with Koin, built through its create factory from four resolved
 * dependencies.
 */
package com.ixvaza.features.sale.cart.di

import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // Each get() is resolved from the Koin graph by create's parameter type, so all four must
        // be registered.
        SaleCartViewModel.create(
            get(),
            get(),
            get(),
            get()
        )
    }
}
