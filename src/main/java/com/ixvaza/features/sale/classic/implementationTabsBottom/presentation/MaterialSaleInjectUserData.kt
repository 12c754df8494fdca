/*
 * Returns FeatureUserDataNavigation from the component's Koin scope each time it is invoked, using
 * the optional qualifier and parameters. Instance reuse is decided by the Koin definition, and an
 * unregistered type makes the lookup throw.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialSaleInjectUserData(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<FeatureUserDataNavigation> {
    override fun invoke(): FeatureUserDataNavigation {
        return callback.getKoinScope().get(FeatureUserDataNavigation::class, qualifier, function)
    }
}
