/*
 * Assembles a ReaderConfigurationBundleFinder by resolving its six collaborators from the Koin
 * scope and passing them to the constructor in the order it declares. Resolution is
 * all-or-nothing: if any type lacks a definition, get throws and no finder is built.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.cryptography.SignatureVerifier
import com.ixvaza.cps.others.io.DirectoryProvider
import com.ixvaza.cps.others.io.FileNameValidator
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.cps.others.io.ZipFileHandler
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleDeserializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReaderConfigurationBundleFinderDefinition : Function2<Scope, ParametersHolder, ReaderConfigurationBundleFinder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReaderConfigurationBundleFinder {
        // get the dependencies
        val directoryProvider = scope.get<DirectoryProvider>()
        // The same FileWrapperFactory type is also resolved by SignatureVerifierDefinition to
        // build the verifier that is fetched below.
        val fileWrapperFactory = scope.get<FileWrapperFactory>()
        // Resolved through ConfigurationBundleDeserializerDefinition, which yields the Gson
        // deserializer.
        val configurationBundleDeserializer = scope.get<ConfigurationBundleDeserializer>()
        val zipFileHandler = scope.get<ZipFileHandler>()
        val fileNameValidator = scope.get<FileNameValidator>()
        // This resolves to SignatureVerifierRsaSha256, so the finder receives the RSA/SHA-256
        // verifier.
        val signatureVerifier = scope.get<SignatureVerifier>()

        // and pass it to the constructor
        return ReaderConfigurationBundleFinder(
                directoryProvider,
                fileWrapperFactory,
                configurationBundleDeserializer,
                zipFileHandler,
                fileNameValidator,
                signatureVerifier
        )
    }
}
