package com.ixvaza.featureReaderConfig.di

import org.koin.dsl.module

/**
 * Every definition is registered as a factory, so each lookup builds a fresh instance and no state
 * is shared between callers.
 */
val repositoryModule = module {
    factory(definition = ReaderConfigurationBundleFinderDefinition)
    factory(definition = ReaderUpdateRepositoryDefinition)
    factory(definition = CpsDirectoryProviderDefinition)
    factory(definition = OthersFileNameValidatorDefinition)
    factory(definition = CpsFileNameValidatorDefinition)
    factory(definition = FirmwareVersionComparatorDefinition)
    factory(definition = OthersDirectoryProviderDefinition)
    factory(definition = ConfigurationBundleDeserializerDefinition)
    factory(definition = ZipFileHandlerDefinition)
    factory(definition = ZipFileHandlerCreator)
    factory(definition = SignatureVerifierDefinition)
    // The update API (ReaderUpdateRepositoryDefinition's) and the configure repository (the services' reader
    // configurator repository, whose configurator it asks for under a hidden name).
    factory(definition = ReaderUpdateApiFactory)
    factory(definition = ReaderConfigureRepositoryFactory)
}
