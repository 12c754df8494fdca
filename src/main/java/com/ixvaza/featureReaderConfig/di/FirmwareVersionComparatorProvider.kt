package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.ixvaza.featureReaderConfig.model.QPOSFirmwareVersionComparator
import shared.InjectionParameters
import shared.InjectionScope

internal object FirmwareVersionComparatorProvider : Function2<InjectionScope, InjectionParameters, FirmwareVersionComparator> {
    override fun invoke(p1: InjectionScope, p2: InjectionParameters): FirmwareVersionComparator {
        return createFirmwareVersionComparator(p1, p2)
    }

    fun createFirmwareVersionComparator(intentOptionsProviderFactory: InjectionScope, readerConfigurationProvider: InjectionParameters): FirmwareVersionComparator {
        return QPOSFirmwareVersionComparator()
    }
}
