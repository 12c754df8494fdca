package com.ixvaza.payments.methods.di

import org.koin.core.module.Module as xorPad

val gsonAdapterApplierModule: xorPad = run {
    val declaration: (xorPad) -> Unit = GsonAdapterApplierModuleDeclaration
    val module = xorPad(false)
    declaration(module)
    module
}
