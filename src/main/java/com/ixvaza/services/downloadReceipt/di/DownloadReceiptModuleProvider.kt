/*
 * Gathers the receipt download feature's three Koin modules into one list, for loading them
 * together.
 */
package com.ixvaza.services.downloadReceipt.di

import org.koin.core.module.Module

object DownloadReceiptModuleProvider {
    fun getModules(): List<Module> {
        return listOf(repositoryModule, serviceModule, gsonAdapterApplierModule)
    }
}
