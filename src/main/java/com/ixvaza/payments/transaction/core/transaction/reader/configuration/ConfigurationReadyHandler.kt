/*
 * Starts configuration once a reader is available by writing a RequireConfigurationStep to the
 * live data passed in, not to a configurator field.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireConfigurationStep
import com.ixvaza.reader.reader.Reader

internal class ConfigurationReadyHandler(
    private val liveData: MutableLiveData<RequireConfigurationStep>,
    private val impl: ReaderConfiguratorIntentImpl
) : (Reader) -> Unit {
    override fun invoke(reader: Reader) {
        // A fresh version is taken for each reader, so every new step carries its own.
        val version = impl.newVersion()
        liveData.value = RequireConfigurationStep(reader, impl.abortedProvider, version)
    }
}
