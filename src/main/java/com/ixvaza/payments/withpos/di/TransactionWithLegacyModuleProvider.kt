/*
 * Wraps navigationModule in a one-element list for callers that load Koin modules.
 */
package com.ixvaza.payments.withpos.di

import org.koin.core.module.Module

object TransactionWithLegacyModuleProvider {
    fun getModules(): List<Module> {
        return listOf(navigationModule)
    }
}
