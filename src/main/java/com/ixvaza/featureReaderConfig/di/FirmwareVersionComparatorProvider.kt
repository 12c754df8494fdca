/*
 * Supplies a FirmwareVersionComparator to a Koin definition: invoke passes the scope and
 * parameters straight to createFirmwareVersionComparator, which ignores both and returns a
 * QPOSFirmwareVersionComparator.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.ixvaza.featureReaderConfig.model.QPOSFirmwareVersionComparator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirmwareVersionComparatorProvider : Function2<Scope, ParametersHolder, FirmwareVersionComparator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FirmwareVersionComparator {
        return createFirmwareVersionComparator(p1, p2)
    }

    /**
     * Neither argument is read, and each call constructs a new comparator instance.
     */
    fun createFirmwareVersionComparator(intentOptionsProviderFactory: Scope, readerConfigurationProvider: ParametersHolder): FirmwareVersionComparator {
        return QPOSFirmwareVersionComparator()
    }
}
