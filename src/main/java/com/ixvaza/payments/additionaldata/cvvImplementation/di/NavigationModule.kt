package com.ixvaza.payments.additionaldata.cvvImplementation.di

import com.ixvaza.payments.additionaldata.cvvImplementation.navigation.ToCvvNavigation
import com.ixvaza.payments.additionaldata.cvvPublic.CvvNavigation
import org.koin.core.module.Module
import org.koin.dsl.module

// Provides ToCvvNavigation as a new instance for every CvvNavigation request.
val navigationModule: Module = module {
    factory<CvvNavigation> { ToCvvNavigation() }
}
