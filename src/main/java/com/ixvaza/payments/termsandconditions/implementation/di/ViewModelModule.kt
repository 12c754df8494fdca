package com.ixvaza.payments.termsandconditions.implementation.di

import com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// The view model of PaymentsTermsAndConditionsActivity (`by viewModel()`).
internal val viewModelModule = module {
    viewModel { TermsAndConditionsViewModel.create(get()) }
}
