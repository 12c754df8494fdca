/*
 * Koin module that binds the public navigation interface to this feature's implementation.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.navigation.ToReaderConfigurationNavigation
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation
import org.koin.dsl.module

val navigationModule = module {

    // factory makes a new instance on each lookup instead of sharing one.
    factory<ReaderConfigurationNavigation> { ToReaderConfigurationNavigation() }
}
