package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.api.VoucherTypesGsonAdapterDeclarations

import org.koin.core.module.Module
import com.ixvaza.cps.utils.api.GsonAdapterApplier as TypeDeserializer

object VoucherConfigModuleProvider {
    /**
     * Each read builds a new list, but the service and view-model entries are the same module
     * instances every time.
     */
    val modules: List<Module> get() {
        return listOf(
            navigationModule,
            repositoryModule,
            getServiceModule(),
            getViewModelModule()
        )
    }

    /**
     * Each read delegates afresh to the generated declarations.
     */
    val deserializers: List<TypeDeserializer>
        get() = VoucherTypesGsonAdapterDeclarations.getDeserializers()
}
