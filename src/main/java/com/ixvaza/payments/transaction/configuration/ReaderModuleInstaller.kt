package com.ixvaza.payments.transaction.configuration

import org.koin.core.module.Module

/** A card-reader family that adds its Koin modules to the payments module list and releases them. */
interface ReaderModuleInstaller {
    fun install(modules: MutableList<Module>)

    fun uninstall()
}
