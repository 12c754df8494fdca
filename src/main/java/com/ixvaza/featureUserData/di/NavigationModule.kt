/*
 * Koin module that serves a new ToUserDataNavigation whenever the public FeatureUserDataNavigation
 * interface is injected.
 */
package com.ixvaza.featureUserData.di

import com.ixvaza.featureUserData.navigation.ToUserDataNavigation
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<FeatureUserDataNavigation> { ToUserDataNavigation() }
}
