package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.ixvaza.featureReaderConfig.model.QPOSFirmwareVersionComparator
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as InjectionScope

internal object FirmwareVersionComparatorProvider : Function2<InjectionScope, InjectionParameters, FirmwareVersionComparator> {
    override fun invoke(p1: InjectionScope, p2: InjectionParameters): FirmwareVersionComparator {
        return createFirmwareVersionComparator(p1, p2)
    }

    fun createFirmwareVersionComparator(intentOptionsProviderFactory: InjectionScope, readerConfigurationProvider: InjectionParameters): FirmwareVersionComparator {
        return QPOSFirmwareVersionComparator()
    }
}
