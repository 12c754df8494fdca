package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleGsonDeserializer
import o.Scope
import o.ParametersHolder

/**
 * Koin definition returning a fresh ConfigurationBundleGsonDeserializer; it reads no parameters
 * and needs no injected dependencies.
 */
object PaymentsKoinModuleConfigurationDeserializerDefinition : (Scope, ParametersHolder) -> ConfigurationBundleGsonDeserializer {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfigurationBundleGsonDeserializer {
        return ConfigurationBundleGsonDeserializer()
    }
}
