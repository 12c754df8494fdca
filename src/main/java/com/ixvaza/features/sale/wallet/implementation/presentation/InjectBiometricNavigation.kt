/*
 * Fetches a BiometricNavigation from the Koin scope of the given component on every invoke. The
 * optional qualifier and parameter producer go through unchanged, and Koin fails the call if no
 * matching definition is registered.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.feature.biometricPublic.BiometricNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectBiometricNavigation(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> BiometricNavigation {
    override fun invoke(): BiometricNavigation = callbacks.getKoinScope().get(BiometricNavigation::class, qualifier, parameters)
}
