package com.ixvaza.services.downloadReceipt.di

import o.xorPad

object DownloadReceiptModuleProvider {
    fun getModules(): List<xorPad> {
        return listOf(repositoryModule, serviceModule, gsonAdapterApplierModule)
    }
}
