package com.ixvaza.payments.services.transaction.start.secure.di

import org.koin.core.module.Module as DependencyModule

val gsonAdapterApplierModule: DependencyModule = DependencyModule(false).also(GsonAdapterApplierModuleHelper)
