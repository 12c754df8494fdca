package com.ixvaza.features.utils.imageSettings.di

import com.ixvaza.features.utils.imageSettings.navigation.ToImageSettingsNavigation
import com.ixvaza.features.utils.imageSettingsPublic.ImageSettingsNavigation
import support.ModuleDef
import org.koin.dsl.module

val navigationModule: ModuleDef = module {
    factory<ImageSettingsNavigation> {
        ToImageSettingsNavigation()
    }
}
