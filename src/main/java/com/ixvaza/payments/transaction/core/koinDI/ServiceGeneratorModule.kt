package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.core.configuration.ApiConfiguration
import org.koin.core.module.Module

/**
 * Builds the module that registers the service-generator definitions, configured by debug mode and
 * the API configuration.
 */
object ServiceGeneratorModule {
    fun module(isDebugMode: Boolean, apiConfiguration: ApiConfiguration): Module {
        // The declaration object only captures both arguments here; the definitions are registered
        // when it is invoked on the module below.
        val moduleDeclaration = ServiceRegistration(apiConfiguration, isDebugMode)
        // Module is created eagerly-disabled (createdAtStart = false) and filled by the declaration
        val module = Module(false)
        // Must run before returning, or the caller receives an empty module.
        moduleDeclaration.invoke(module)
        return module
    }

}
