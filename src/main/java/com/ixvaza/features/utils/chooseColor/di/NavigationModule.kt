/*
 * Koin module binding ChooseColorNavigation to ToChooseColorNavigation; as a factory, each
 * injection gets a new instance.
 */
package com.ixvaza.features.utils.chooseColor.di

import com.ixvaza.features.utils.chooseColor.navigation.ToChooseColorNavigation
import com.ixvaza.features.utils.chooseColorPublic.ChooseColorNavigation
import org.koin.core.module.Module
import org.koin.dsl.module

val navigationModule: Module = module {
    factory<ChooseColorNavigation> { ToChooseColorNavigation() }
}
