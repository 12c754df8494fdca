/*
 * Supplies a Koin definition that returns a new ZipFileHandler on every call and ignores the scope
 * and the parameters.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.others.io.ZipFileHandler


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2, the object can be given directly to Koin as a definition.
 */
object ZipFileHandlerCreator : Function2<@ParameterName(name = "p0") Scope, @ParameterName(name = "p1") ParametersHolder, ZipFileHandler> {
    fun createZipFileHandler(scope: Scope, parameters: ParametersHolder): ZipFileHandler {
        return ZipFileHandler()
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): ZipFileHandler {
        return createZipFileHandler(p1, p2)
    }
}
