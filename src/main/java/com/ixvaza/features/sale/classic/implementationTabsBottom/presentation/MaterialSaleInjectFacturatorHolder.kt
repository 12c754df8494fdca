/*
 * Supplies FacturatorHolder by querying the component's Koin scope at each invoke, with the stored
 * qualifier and parameters. Nothing is cached here, so any instance reuse comes from Koin's
 * definition, and an absent binding throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import o.FacturatorHolder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MaterialSaleInjectFacturatorHolder(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<FacturatorHolder> {

    override fun invoke(): FacturatorHolder {
        return callbacks.getKoinScope()
            .get(FacturatorHolder::class, qualifier, function)
    }
}
