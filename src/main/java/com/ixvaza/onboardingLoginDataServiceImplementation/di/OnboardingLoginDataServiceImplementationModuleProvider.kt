/*
 * Gives callers the Koin modules for the login data service implementation as a list that holds
 * only the service module.
 */
package com.ixvaza.onboardingLoginDataServiceImplementation.di

import org.koin.core.module.Module

object OnboardingLoginDataServiceImplementationModuleProvider {

    fun getModules(): List<Module> = listOf(getServiceModule())
} // class OnboardingLoginDataServiceImplementationModuleProvider
