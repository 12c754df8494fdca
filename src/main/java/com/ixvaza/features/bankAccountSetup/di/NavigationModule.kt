/*
 * Binds the public navigation interface to its implementation in this feature through Koin.
 */
package com.ixvaza.features.bankAccountSetup.di

import com.ixvaza.features.bankAccountSetup.navigation.ToBankAccountSetupNavigation
import com.ixvaza.features.bankAccountSetupPublic.navigation.BankAccountSetupNavigation
import org.koin.dsl.module

val navigationModule = module {
    // Factory scope means each lookup builds a fresh instance.
    factory<BankAccountSetupNavigation> { ToBankAccountSetupNavigation() }
}
