package com.ixvaza.featureBuyReader.di

import com.ixvaza.featureBuyReader.model.gsonadapters.BuyReaderURLGsonAdapterAppliers
import org.koin.core.module.Module as DependencyModule
import o.GsonAdapterApplier

object FeatureBuyReaderModuleProvider {

    fun getModules(): List<DependencyModule> {
        val modules = listOf(
            repositoryModule,
            serviceModule
        )
        return modules
    }

    fun getGsonAdapterAppliers(): List<GsonAdapterApplier> {
        val adapterAppliers: MutableList<GsonAdapterApplier> = mutableListOf()
        adapterAppliers.addAll(BuyReaderURLGsonAdapterAppliers.getJsonAdapters())
        return adapterAppliers
    }

}
