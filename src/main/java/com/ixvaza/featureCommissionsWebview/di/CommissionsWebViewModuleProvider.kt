package com.ixvaza.featureCommissionsWebview.di

import java.util.Arrays
import support.DiModule

object CommissionsWebViewModuleProvider {
    val modules: List<DiModule>
        get() = Arrays.asList(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule,
            gsonAdapterApplierModule
        )
}
