/*
 * Looks up an AnalyticsLogger in the Koin scope of a component each time the function is invoked,
 * passing along the optional qualifier and parameters; getKoinScope is marked KoinInternalApi,
 * hence the opt-in.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.customAmount

import android.content.ComponentCallbacks

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the AnalyticsLogger from the Koin scope of the given component.
 */
class CustomAmountsWithTaxesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    /**
     * The scope is fetched at call time rather than at construction, so the component must already
     * have a Koin scope when this runs.
     */
    override fun invoke(): Any? = callbacks.getKoinScope().get(AnalyticsLogger::class, qualifier, parameters)
}
