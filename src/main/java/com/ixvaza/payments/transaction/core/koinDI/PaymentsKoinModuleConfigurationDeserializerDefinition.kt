/*
 * Koin definition function that hands back a new ConfigurationBundleGsonDeserializer on every
 * call.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleGsonDeserializer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PaymentsKoinModuleConfigurationDeserializerDefinition : (Scope, ParametersHolder) -> ConfigurationBundleGsonDeserializer {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfigurationBundleGsonDeserializer {
        // Neither the scope nor the parameters are read, so calls share no state.
        return ConfigurationBundleGsonDeserializer()
    }
}
