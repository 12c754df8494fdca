/*
 * Hands the stub navigation Koin module to callers as a list.
 */
package com.ixvaza.payments.withpos.di

import org.koin.core.module.Module

object NavigationStubModuleProvider {
     fun getModules(): List<Module> {
        return listOf(navigationStubModule)
    }
}
