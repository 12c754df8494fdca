/*
 * Registers ProfileViewModel, built per request through create with a LoginDataService resolved
 * from Koin.
 */
package com.ixvaza.profile.di

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.profile.viewmodel.ProfileViewModel

import org.koin.dsl.module

val viewModelModule = module {
    factory { ProfileViewModel.create(get<LoginDataService>()) }
}
