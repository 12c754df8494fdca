/*
 * Single entry point that hands out this feature's Koin modules and the deserializers gathered
 * from the two gson adapter declaration objects.
 */
package com.ixvaza.selfManagment.di

import com.ixvaza.selfManagment.api.gsonadapter.LendingsGsonAdapterDeclarations
import com.ixvaza.selfManagment.api.gsonadapter.WebUrlGsonAdapterDeclarations

import org.koin.core.module.Module
import o.TypedValue2

object SelfManagmentModuleProvider {

    fun getModules(): List<Module> {
        return listOf(
            viewModelModule,
            serviceModule,
            repositoryModule
        )
    }

    /**
     * A new list is built on each call: web-URL deserializers first, then the lendings ones, and
     * the consumer sees them in that order.
     */
    fun getDeserializers(): List<TypedValue2> {
        val deserializers = mutableListOf<TypedValue2>()
        deserializers.addAll(WebUrlGsonAdapterDeclarations.getDeserializers())
        deserializers.addAll(LendingsGsonAdapterDeclarations.getDeserializers())
        return deserializers
    }
}
