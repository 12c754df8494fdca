/*
 * Koin module binding the public FeatureWelcomeNavigation interface to ToWelcomeNavigation, built
 * anew on each lookup.
 */
@file:JvmName("NavigationModuleKt")

package com.ixvaza.featureWelcome.di

import com.ixvaza.featureWelcome.navigation.ToWelcomeNavigation
import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<FeatureWelcomeNavigation> { ToWelcomeNavigation() }
}
