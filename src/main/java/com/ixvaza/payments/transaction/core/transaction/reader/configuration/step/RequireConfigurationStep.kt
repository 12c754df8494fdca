/*
 * Asks an outside observer for configuration files for a reader. Calling require publishes a
 * ConfigurationRequired state on configuratorState, carrying the condition and a versioned
 * callback. When the observer invokes that callback with files, they are posted to the LiveData
 * that require returned.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfigurationFiles
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.reader.Reader
import androidx.lifecycle.MutableLiveData

class RequireConfigurationStep(
    val reader: Reader,
    private val condition: () -> Boolean,
    private val version: Version
) : ReaderConfigurationStep {

    private val configuratorStateData = MutableLiveData<ReaderConfiguratorState.ConfigurationRequired>()
    val configuratorState: LiveData<ReaderConfiguratorState.ConfigurationRequired>
        get() = configuratorStateData

    /**
     * Every call builds a fresh result LiveData, so only the callback created in the same call
     * feeds it. Both the state and the files arrive asynchronously through postValue.
     */
    fun require(): LiveData<ReaderConfigurationFiles> {
        val filesData = MutableLiveData<ReaderConfigurationFiles>()
        configuratorStateData.postValue(ReaderConfiguratorState.ConfigurationRequired(
            condition,
            OneTimeFunction1(version) { files ->
                filesData.postValue(files)
            }
        ))
        return filesData
    }

    override fun canAbort(): Boolean = true
}
