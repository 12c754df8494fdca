/*
 * Gathers what the buy-reader feature contributes to app setup: its two Koin modules and the Gson
 * adapter appliers taken from BuyReaderURLGsonAdapterAppliers. Both properties build a new list on
 * every read.
 */
package com.ixvaza.featureBuyReader.di

import com.ixvaza.featureBuyReader.model.gsonadapters.BuyReaderURLGsonAdapterAppliers
import org.koin.core.module.Module
import com.ixvaza.cps.utils.api.GsonAdapterApplier

object FeatureBuyReaderModuleProvider {

    val modules: List<Module> get() {
        val modules = listOf(
            repositoryModule,
            serviceModule
        )
        return modules
    }

    val gsonAdapterAppliers: List<GsonAdapterApplier> get() {
        val adapterAppliers: MutableList<GsonAdapterApplier> = mutableListOf()
        adapterAppliers.addAll(BuyReaderURLGsonAdapterAppliers.getJsonAdapters())
        return adapterAppliers
    }

}
