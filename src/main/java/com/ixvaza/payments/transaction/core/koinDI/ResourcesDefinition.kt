/*
 * Koin definition exposing the Resources of the Android context registered with Koin rather than
 * creating a new instance.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

internal val ResourcesDefinition: Scope.(ParametersHolder) -> Resources = {
    androidContext().resources
}
