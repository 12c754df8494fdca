/*
 * Koin definition that binds FirmwareVersionComparator to MagicPosFirmwareVersionComparator.
 * Because repositoryModule registers it as a factory, any class asking the scope for a comparator
 * gets a new instance of that implementation.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.ixvaza.featureReaderConfig.model.MagicPosFirmwareVersionComparator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirmwareVersionComparatorDefinition : Function2<Scope, ParametersHolder, FirmwareVersionComparator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirmwareVersionComparator {
        return MagicPosFirmwareVersionComparator()
    }
}
