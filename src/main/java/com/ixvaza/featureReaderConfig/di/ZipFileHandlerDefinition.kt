/*
 * Koin definition that produces a new ZipFileHandler through its no-argument constructor and takes
 * nothing from the scope.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.others.io.ZipFileHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ZipFileHandlerDefinition : Function2<Scope, ParametersHolder, ZipFileHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZipFileHandler {
        return ZipFileHandler()
    }
}
