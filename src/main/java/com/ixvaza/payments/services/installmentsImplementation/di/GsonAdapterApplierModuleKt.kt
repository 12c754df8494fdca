@file:JvmName("GsonAdapterApplierModuleKt")

package com.ixvaza.payments.services.installmentsImplementation.di

import o.xorPad

val gsonAdapterApplierModule: xorPad = run {
    val declaration: (xorPad) -> Unit = AdapterRegistrar
    val module = xorPad(false)
    declaration(module)
    module
}
