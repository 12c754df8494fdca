package com.ixvaza.featureCommissionsWebview.di

import o.DependencyModule

val serviceModule: DependencyModule = DependencyModule(false).apply {
    ServiceModuleInitializer(this)
}
