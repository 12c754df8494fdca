/*
 * Gathers the four recover-password Koin modules into one list, rebuilt on every read.
 */
package com.ixvaza.onboarding.recoverpassword.di

import org.koin.core.module.Module

object RecoverPasswordModuleProvider {
    val modules: List<Module>
        get() = listOf(navigationModule, viewModelModule, repositoryModule, serviceModule)
}
