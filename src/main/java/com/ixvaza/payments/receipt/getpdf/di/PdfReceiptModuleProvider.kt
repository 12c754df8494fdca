/*
 * Groups the repository, service and persistence Koin modules so they can be registered together.
 */
package com.ixvaza.payments.receipt.getpdf.di

import org.koin.core.module.Module

object PdfReceiptModuleProvider {
    fun getModules(): List<Module> = listOf(repositoryModule, serviceModule, persistenceModule)
}
