/*
 * Builds the Koin module, and ServiceModuleConfigurer adds its single definition.
 */
package com.ixvaza.payments.receipt.send.di

import org.koin.core.module.Module

val serviceModule: Module = Module(false).apply {
    ServiceModuleConfigurer.invoke(this)
}
