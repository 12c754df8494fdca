/*
 * Koin module that binds the automatic cashout navigation contract to its implementation.
 */
package com.ixvaza.cashout.automatic.di

import com.ixvaza.cashout.automatic.AutomaticCashoutNavigation
import com.ixvaza.cashout.automatic.navigation.ToAutomaticCashoutNavigation
import org.koin.core.module.Module
import org.koin.dsl.module

val navigationModule: Module = module {
    // factory builds a new instance on each lookup.
    factory<AutomaticCashoutNavigation> { ToAutomaticCashoutNavigation() }
}
