package com.ixvaza.featureReaderConfig.di

import com.ixvaza.reader.qpos.QposModuleFactory
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as InjectionScope

internal object QposModuleFactoryProvider : Function2<InjectionScope, InjectionParameters, QposModuleFactory> {
    override fun invoke(p1: InjectionScope, p2: InjectionParameters): QposModuleFactory {
        return createQposModuleFactory(p1, p2)
    }

    fun createQposModuleFactory(intentOptionsProviderFactory: InjectionScope, readerConfigurationProvider: InjectionParameters): QposModuleFactory {
        return QposModuleFactory
    }
}
