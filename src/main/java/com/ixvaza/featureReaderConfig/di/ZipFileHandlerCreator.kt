package com.ixvaza.featureReaderConfig.di

import com.ixvaza.cps.others.io.ZipFileHandler


import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope as DependencyScope

object ZipFileHandlerCreator : Function2<@ParameterName(name = "p0") DependencyScope, @ParameterName(name = "p1") DefinitionParameters, ZipFileHandler> {
    fun createZipFileHandler(scope: DependencyScope, parameters: DefinitionParameters): ZipFileHandler {
        return ZipFileHandler()
    }

    override fun invoke(p1: DependencyScope, p2: DefinitionParameters): ZipFileHandler {
        return createZipFileHandler(p1, p2)
    }
}
