/*
 * Gathers the feature's four Koin modules and its Gson deserializers so they can be registered
 * together. Each getter returns a newly built list on every access.
 */
package com.ixvaza.featureUserData.di

import com.ixvaza.featureUserData.deserializers.UserDataWebviewGsonAdapterDeclarations
import org.koin.core.module.Module
import o.TypedValue2

object UserDataModuleProvider {
    val modules: List<Module> get() {
        return listOf(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule
        )
    }

    val deserializers: List<TypedValue2> get() {
        return UserDataWebviewGsonAdapterDeclarations.getDeserializers()
    }
}
