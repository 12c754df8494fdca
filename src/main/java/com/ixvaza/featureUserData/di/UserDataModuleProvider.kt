package com.ixvaza.featureUserData.di

import com.ixvaza.featureUserData.deserializers.UserDataWebviewGsonAdapterDeclarations
import org.koin.core.module.Module
import o.TypedValue2

object UserDataModuleProvider {
    fun getModules(): List<Module> {
        return listOf(
            navigationModule,
            repositoryModule,
            serviceModule,
            viewModelModule
        )
    }

    fun getDeserializers(): List<TypedValue2<*>> {
        return UserDataWebviewGsonAdapterDeclarations.getDeserializers()
    }
}
