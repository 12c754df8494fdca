/*
 * Provides ReflectionCache-free, on-demand access to ReaderSettings from the component's Koin
 * scope, using the stored qualifier and parameters. Each invoke repeats the lookup; a missing
 * binding throws.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.ixvaza.features.sale.classic.implementationTabsBottom.presentation

import android.content.ComponentCallbacks
import o.ReaderSettings
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialSaleInjectReaderSettings(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Function0<ReaderSettings> {

    override fun invoke(): ReaderSettings {
        return callbacks.getKoinScope()
            .get(ReaderSettings::class, qualifier, function)
    }
}
