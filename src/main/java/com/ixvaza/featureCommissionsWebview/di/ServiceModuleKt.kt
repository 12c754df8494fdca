package com.ixvaza.featureCommissionsWebview.di

import org.koin.core.module.Module as DependencyModule

val serviceModule: DependencyModule = DependencyModule(false).apply {
    ServiceModuleInitializer(this)
}
