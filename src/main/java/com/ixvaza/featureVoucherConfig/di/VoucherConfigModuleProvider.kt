package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.api.VoucherTypesGsonAdapterDeclarations

import org.koin.core.module.Module as DiModule
import com.ixvaza.cps.utils.api.GsonAdapterApplier as TypeDeserializer

object VoucherConfigModuleProvider {
    val modules: List<DiModule> get() {
        return listOf(
            navigationModule,
            repositoryModule,
            getServiceModule(),
            getViewModelModule()
        )
    }

    val deserializers: List<TypeDeserializer>
        get() = VoucherTypesGsonAdapterDeclarations.getDeserializers()
}
