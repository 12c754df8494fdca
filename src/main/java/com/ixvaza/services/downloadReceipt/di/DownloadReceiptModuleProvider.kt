package com.ixvaza.services.downloadReceipt.di

import org.koin.core.module.Module as xorPad

object DownloadReceiptModuleProvider {
    fun getModules(): List<xorPad> {
        return listOf(repositoryModule, serviceModule, gsonAdapterApplierModule)
    }
}
