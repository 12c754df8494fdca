package com.ixvaza.terms_and_conditions.di

import com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        TermsAndConditionsViewModel.create(get())
    }
}
