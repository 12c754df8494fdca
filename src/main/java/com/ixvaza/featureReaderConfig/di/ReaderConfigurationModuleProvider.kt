package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.api.gsonadapter.ArrayListOfReaderConfigurationDeserializer
import com.ixvaza.featureReaderConfig.api.gsonadapter.ReaderConfigurationDeserializer
import com.ixvaza.featureReaderConfig.api.gsonadapter.ReaderUpdateDataSerializer
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import org.koin.core.module.Module
import support.GsonTypeAdapter

object ReaderConfigurationModuleProvider {

    /**
     * Every Koin module of this feature is listed here; a module left out has its definitions
     * unresolvable at runtime.
     */
    fun getModules(): List<Module> {
        return listOf(
            navigationModule,
            viewModelModule,
            serviceModule,
            repositoryModule
        )
    }

    /**
     * Two adapters target ReaderConfigurationUpdate itself. The ArrayList type needs its own
     * adapter because Gson matches the full generic type, not the element type.
     */
    fun getDeserializers(): List<GsonTypeAdapter> {
        return listOf(
            GsonTypeAdapter.create<ReaderConfigurationUpdate>(ReaderConfigurationDeserializer()),
            GsonTypeAdapter.create<ReaderConfigurationUpdate>(ReaderUpdateDataSerializer()),
            GsonTypeAdapter.create<ArrayList<ReaderConfigurationUpdate>>(ArrayListOfReaderConfigurationDeserializer())
        )
    }
}
