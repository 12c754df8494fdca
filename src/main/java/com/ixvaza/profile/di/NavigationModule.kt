/*
 * Binds ProfileNavigation to ToProfileNavigation, creating a new instance on each injection.
 */
package com.ixvaza.profile.di

import com.ixvaza.profile.navigation.ProfileNavigation
import com.ixvaza.profile.navigation.ToProfileNavigation

import org.koin.dsl.module

val navigationModule = module {
    factory<ProfileNavigation> { ToProfileNavigation() }
}
