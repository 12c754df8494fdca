/*
 * Exposes the crash-logger Koin modules as a list holding only serviceModule.
 */
package com.ixvaza.crashLoggerImplementation.di

import org.koin.core.module.Module

object CrashLoggerImplementationModuleProvider {
    fun getModules(): List<Module> {
        return listOf(serviceModule)
    }
}
