/*
 * Gathers the receipt landing Koin modules so callers load them together.
 */
package com.ixvaza.payments.receipt.landing.di

import org.koin.core.module.Module

object ReceiptLandingModuleProvider {
    fun getModules(): List<Module> =
        listOf(navigationModule, viewModelModule)
}
