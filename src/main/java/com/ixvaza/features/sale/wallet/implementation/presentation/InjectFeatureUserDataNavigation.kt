/*
 * Resolves a FeatureUserDataNavigation from the given component's Koin scope on each call.
 * Qualifier and parameters are optional and passed through as given. The result is not kept, so
 * whether instances repeat depends only on the Koin definition.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.wallet.implementation.presentation

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectFeatureUserDataNavigation(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> FeatureUserDataNavigation {
    override fun invoke(): FeatureUserDataNavigation = callbacks.getKoinScope().get(FeatureUserDataNavigation::class, qualifier, parameters)
}
