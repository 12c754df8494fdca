package com.ixvaza.feature.biometric.config

import com.ixvaza.feature.biometric.stub.koin.getNavigationModule
import org.koin.core.context.loadKoinModules
import support.TypedValue

object Biometric {

    fun init() {
        // Registers only the navigation module; calling this again loads the same module instance
        // a second time.
        loadKoinModules(listOf(getNavigationModule()))
    }

    fun getDeserializers(): List<TypedValue> {
        return emptyList()
    }

}
