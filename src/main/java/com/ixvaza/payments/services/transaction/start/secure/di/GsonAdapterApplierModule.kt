package com.ixvaza.payments.services.transaction.start.secure.di

import support.DependencyModule

val gsonAdapterApplierModule: DependencyModule = DependencyModule(false).also(GsonAdapterApplierModuleHelper)
