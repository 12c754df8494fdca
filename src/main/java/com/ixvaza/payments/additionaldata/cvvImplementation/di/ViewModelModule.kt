package com.ixvaza.payments.additionaldata.cvvImplementation.di

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.payments.additionaldata.cvvImplementation.VisibilityTimeout
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

// CvvViewModel is created per request; VisibilityTimeout is shared as a singleton.
val viewModelModule: Module = module {
    // Callers must pass an Int as parameter zero when requesting CvvViewModel.
    factory<CvvViewModel> { parameters ->
        CvvViewModel.create(parameters.get<Int>(0), get<VisibilityTimeout>(), get<AnalyticsLogger>())
    }
    single<VisibilityTimeout> { VisibilityTimeout(scope = CoroutineScope(Dispatchers.Default)) }
}
