package com.ixvaza.payments.withpos.di

import o.Module

object NavigationStubModuleProvider {
     /**
      * Returns only the stub module, so its navigation replaces real transaction screens.
      */
     fun getModules(): List<Module> {
        return listOf(navigationStubModule)
    }
}
