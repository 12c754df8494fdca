/*
 * Provides SignatureVerifier as SignatureVerifierRsaSha256, an RSA/SHA-256 implementation built
 * with the FileWrapperFactory resolved from the Koin scope.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.cryptography.SignatureVerifier
import com.ixvaza.cps.cryptography.SignatureVerifierRsaSha256
import com.ixvaza.cps.others.io.FileWrapperFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignatureVerifierDefinition : Function2<Scope, ParametersHolder, SignatureVerifier> {
    /**
     * ReaderConfigurationBundleFinderDefinition pulls the verifier produced here, so changing this
     * implementation changes what the finder receives.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignatureVerifier {
        // get the dependencies
        val fileWrapperFactory = scope.get<FileWrapperFactory>()
        // and pass it to the constructor
        return SignatureVerifierRsaSha256(fileWrapperFactory)
    }
}
