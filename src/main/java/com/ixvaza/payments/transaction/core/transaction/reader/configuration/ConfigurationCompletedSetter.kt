/*
 * Callback that, when invoked with Unit, marks configuration as finished by setting the target
 * LiveData to ConfigurationCompleted.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import androidx.lifecycle.MutableLiveData

internal class ConfigurationCompletedSetter(
    private val target: MutableLiveData<ReaderConfiguratorState>
) : (Unit) -> Unit {

    override fun invoke(terminated: Unit) {
        // Assigning value uses setValue, so this must run on the main thread.
        target.value = ReaderConfiguratorState.ConfigurationCompleted
    }
}
