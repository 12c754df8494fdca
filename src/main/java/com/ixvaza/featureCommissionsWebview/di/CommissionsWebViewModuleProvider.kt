package com.ixvaza.featureCommissionsWebview.di

import java.util.Arrays
import org.koin.core.module.Module as DiModule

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
