package com.ixvaza.core.analytics.firebase.di

import org.koin.core.module.Module as DependencyModule

object FirebaseModuleProvider {

    fun getModules(): List<DependencyModule> = listOf(firebaseModule)
}
