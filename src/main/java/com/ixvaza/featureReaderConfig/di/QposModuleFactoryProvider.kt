/*
 * Supplies QposModuleFactory to a Koin definition: invoke forwards to createQposModuleFactory,
 * which reads neither argument and returns QposModuleFactory itself.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.reader.qpos.QposModuleFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QposModuleFactoryProvider : Function2<Scope, ParametersHolder, QposModuleFactory> {
    override fun invoke(p1: Scope, p2: ParametersHolder): QposModuleFactory {
        return createQposModuleFactory(p1, p2)
    }

    fun createQposModuleFactory(intentOptionsProviderFactory: Scope, readerConfigurationProvider: ParametersHolder): QposModuleFactory {
        // The value is QposModuleFactory used as an object, so every call returns the same
        // reference.
        return QposModuleFactory
    }
}
