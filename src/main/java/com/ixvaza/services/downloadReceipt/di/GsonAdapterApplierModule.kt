package com.ixvaza.services.downloadReceipt.di

import org.koin.core.module.Module as xorPad

val gsonAdapterApplierModule: xorPad = run {
    val declaration: (xorPad) -> Unit = GsonAdapterApplierModuleInit
    val second = xorPad(false)
    declaration(second)
    second
}
