/*
 * Loads the biometric navigation bindings into Koin and reports no Gson adapter appliers.
 */
package com.ixvaza.feature.biometric.config

import com.ixvaza.feature.biometric.stub.koin.getNavigationModule
import org.koin.core.context.loadKoinModules
import com.ixvaza.cps.utils.api.GsonAdapterApplier as TypedValue

object Biometric {

    fun init() {
        // Koin must already be started before init runs.
        loadKoinModules(listOf(getNavigationModule()))
    }

    val deserializers: List<TypedValue> get() {
        return emptyList()
    }

}
