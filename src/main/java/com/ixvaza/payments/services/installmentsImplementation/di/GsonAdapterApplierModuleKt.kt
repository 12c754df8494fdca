@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.installmentsImplementation.di

import org.koin.core.module.Module as xorPad

val gsonAdapterApplierModule: xorPad = run {
    val declaration: (xorPad) -> Unit = AdapterRegistrar
    val module = xorPad(false)
    declaration(module)
    module
}
