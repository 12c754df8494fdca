/*
 * Supplies the Koin definition for ConfigurationBundleDeserializer, always answering with a
 * Gson-backed ConfigurationBundleGsonDeserializer that needs nothing from the scope.
 */
package com.ixvaza.featureReaderConfig.di

import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleDeserializer
import com.ixvaza.reader.configuration.deserializer.ConfigurationBundleGsonDeserializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigurationBundleDeserializerDefinition : Function2<Scope, ParametersHolder, ConfigurationBundleDeserializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigurationBundleDeserializer {
        // repositoryModule registers this as a factory, so every request gets a new instance.
        return ConfigurationBundleGsonDeserializer()
    }
}
