/*
 * Binds the public InstallmentsNavigation interface to its ToInstallmentsNavigation
 * implementation.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.di

import com.ixvaza.payments.additionaldata.installmentsImplementation.navigation.ToInstallmentsNavigation
import com.ixvaza.payments.additionaldata.installmentsPublic.InstallmentsNavigation
import org.koin.dsl.module

val navigationModule = module {
    // factory builds a new instance on every lookup rather than sharing one.
    factory<InstallmentsNavigation> { ToInstallmentsNavigation() }
}
