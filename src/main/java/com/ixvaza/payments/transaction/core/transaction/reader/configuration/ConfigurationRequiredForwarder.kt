/*
 * Forwards a ConfigurationRequired state unchanged into the target LiveData, so observers of the
 * general state stream receive it.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import androidx.lifecycle.MutableLiveData

internal class ConfigurationRequiredForwarder(
    private val target: MutableLiveData<ReaderConfiguratorState>
) : (ReaderConfiguratorState.ConfigurationRequired) -> Unit {
    override fun invoke(required: ReaderConfiguratorState.ConfigurationRequired) {
        // Assigning value uses setValue, so callers must be on the main thread.
        target.value = required
    }
}
