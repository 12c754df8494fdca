/*
 * Resolves BiometricNavigation on demand from the component's Koin scope with the given qualifier
 * and parameter definition. Whether repeated invokes return one instance depends on how the Koin
 * definition is declared; a missing definition makes Koin throw.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import com.ixvaza.feature.biometricPublic.BiometricNavigation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialSaleInjectBiometric(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?,
) : Function0<BiometricNavigation> {
    override fun invoke(): BiometricNavigation {
        return callback.getKoinScope().get(BiometricNavigation::class, qualifier, function)
    }
}
