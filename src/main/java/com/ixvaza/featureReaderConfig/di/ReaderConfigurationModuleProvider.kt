/*
 * Collects this feature's Koin modules and Gson adapters so that a caller can register them
 * together, with each list built by its own getter.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.api.gsonadapter.ArrayListOfReaderConfigurationDeserializer
import com.ixvaza.featureReaderConfig.api.gsonadapter.ReaderConfigurationDeserializer
import com.ixvaza.featureReaderConfig.api.gsonadapter.ReaderUpdateDataSerializer
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import org.koin.core.module.Module
import com.ixvaza.cps.utils.api.GsonAdapterApplier as GsonTypeAdapter

object ReaderConfigurationModuleProvider {

    /**
     * The custom getter builds a new list on every access, in the order the modules are listed.
     */
    val modules: List<Module> get() {
        return listOf(
            navigationModule,
            viewModelModule,
            serviceModule,
            repositoryModule
        )
    }

    /**
     * Two adapters target ReaderConfigurationUpdate, one to read it and one to write it, and the
     * third targets an ArrayList of updates.
     */
    val deserializers: List<GsonTypeAdapter> get() {
        return listOf(
            GsonTypeAdapter.create<ReaderConfigurationUpdate>(ReaderConfigurationDeserializer()),
            GsonTypeAdapter.create<ReaderConfigurationUpdate>(ReaderUpdateDataSerializer()),
            GsonTypeAdapter.create<ArrayList<ReaderConfigurationUpdate>>(ArrayListOfReaderConfigurationDeserializer())
        )
    }
}
