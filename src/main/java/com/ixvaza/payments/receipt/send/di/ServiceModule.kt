package com.ixvaza.payments.receipt.send.di

import shared.Module

val serviceModule: Module = Module(false).apply {
    ServiceModuleConfigurer.invoke(this)
}
