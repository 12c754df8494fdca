/*
 * Collects the welcome feature's three Koin modules into a list that the getter builds anew on
 * each read.
 */
package com.ixvaza.featureWelcome.di

import org.koin.core.module.Module

object WelcomeModuleProvider {
    val modules: List<Module>
        get() = listOf(
            navigationModule,
            viewModelModule,
            eventsModule
        )
}
