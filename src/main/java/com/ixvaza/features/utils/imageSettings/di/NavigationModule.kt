package com.ixvaza.features.utils.imageSettings.di

import com.ixvaza.features.utils.imageSettings.navigation.ToImageSettingsNavigation
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation
import org.koin.core.module.Module as ModuleDef
import org.koin.dsl.module

val navigationModule: ModuleDef = module {
    factory<ImageSettingsNavigation> {
        ToImageSettingsNavigation()
    }
}
