/*
 * Gathers the navigation and view model Koin modules so they can be loaded together.
 */
package com.ixvaza.payments.external.webview.di

import org.koin.core.module.Module

object PaymentExternalModuleProvider {

    fun getModules(): List<Module> = listOf(
        navigationModule,
        viewModelModule,
    )
}
