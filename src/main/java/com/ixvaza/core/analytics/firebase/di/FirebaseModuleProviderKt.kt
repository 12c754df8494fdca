/*
 * Exposes one shared Koin module, filled by FirebaseModuleInstaller at initialization.
 */
package com.ixvaza.core.analytics.firebase.di

import org.koin.core.module.Module

private val firebaseModuleInstance: Module = Module(false).also { FirebaseModuleInstaller(it) }

val firebaseModule: Module
    get() = firebaseModuleInstance
