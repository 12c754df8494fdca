/*
 * Exposes the Firebase Koin module as a one-element list for callers to load.
 */
package com.ixvaza.core.analytics.firebase.di

import org.koin.core.module.Module

object FirebaseModuleProvider {

    fun getModules(): List<Module> = listOf(firebaseModule)
}
