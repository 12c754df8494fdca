package com.ixvaza.core.analytics.firebase.di

import support.DependencyModule

object FirebaseModuleProvider {

    fun getModules(): List<DependencyModule> = listOf(firebaseModule)
}
