package com.ixvaza.payments.transaction.core.koinDI

import android.content.res.Resources
import o.ParametersHolder
import o.ServiceScope
import o.androidContext

/**
 * Resources come from the Android context available to this scope on each resolution.
 */
internal val ResourcesDefinition: ServiceScope.(ParametersHolder) -> Resources = {
    androidContext().resources
}
