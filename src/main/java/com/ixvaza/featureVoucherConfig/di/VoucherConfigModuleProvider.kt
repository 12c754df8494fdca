package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.api.VoucherTypesGsonAdapterDeclarations

import org.koin.core.module.Module as DiModule
import common.TypeDeserializer

object VoucherConfigModuleProvider {
    fun getModules(): List<DiModule> {
        return listOf(
            getNavigationModule(),
            getRepositoryModule(),
            getServiceModule(),
            getViewModelModule()
        )
    }

    val deserializers: List<TypeDeserializer>
        get() = VoucherTypesGsonAdapterDeclarations.getDeserializers()
}
