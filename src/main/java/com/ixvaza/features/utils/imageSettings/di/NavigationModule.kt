/*
 * Defines a Koin module that binds ImageSettingsNavigation to ToImageSettingsNavigation.
 */
package com.ixvaza.features.utils.imageSettings.di

import com.ixvaza.features.utils.imageSettings.navigation.ToImageSettingsNavigation
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation
import org.koin.core.module.Module
import org.koin.dsl.module

val navigationModule: Module = module {
    // factory creates a new ToImageSettingsNavigation for each request instead of sharing one
    // instance.
    factory<ImageSettingsNavigation> {
        ToImageSettingsNavigation()
    }
}
