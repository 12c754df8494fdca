package com.ixvaza.terms_and_conditions.di

import com.ixvaza.terms_and_conditions.TermsAndConditionsNavigation
import com.ixvaza.terms_and_conditions.navigation.ToTermsAndConditionsNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<TermsAndConditionsNavigation> { ToTermsAndConditionsNavigation() }
}
