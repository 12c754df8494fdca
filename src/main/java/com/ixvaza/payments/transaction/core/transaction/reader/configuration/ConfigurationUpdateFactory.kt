/*
 * Builds a ConfigurationUpdate for a given set of configuration files, pairing them with the
 * reader held by the RequireConfigurationStep captured at construction.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfigurationFiles

internal class ConfigurationUpdateFactory(
    private val impl: ReaderConfiguratorIntentImpl,
    private val step: RequireConfigurationStep
) : (ReaderConfigurationFiles) -> ReaderConfiguratorIntentImpl.ConfigurationUpdate {
    override fun invoke(files: ReaderConfigurationFiles): ReaderConfiguratorIntentImpl.ConfigurationUpdate {
        // ConfigurationUpdate is an inner class of ReaderConfiguratorIntentImpl, so it is created
        // through the impl instance, and each call makes a new object.
        return impl.ConfigurationUpdate(
            reader = step.reader,
            files = files
        )
    }
}
