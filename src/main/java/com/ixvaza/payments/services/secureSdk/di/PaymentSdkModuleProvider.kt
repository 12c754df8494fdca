/*
 * Gathers the payment SDK's Koin modules into one list for registration.
 */
package com.ixvaza.payments.services.secureSdk.di

import org.koin.core.module.Module

object PaymentSdkModuleProvider {
    /**
     * The custom getter builds a new list on every read.
     */
    val modules: List<Module>
        get() = listOf(
            secureTopReaderInstallerFactory,
        )
}
