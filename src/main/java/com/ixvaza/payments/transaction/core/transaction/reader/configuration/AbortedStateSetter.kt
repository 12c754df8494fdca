/*
 * Publishes a non-recoverable Aborted error into the wrapped configurator state LiveData whenever
 * this (Unit) -> Unit callback is invoked.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState

internal class AbortedStateSetter(
    private val target: MutableLiveData<ReaderConfiguratorState>
) : (Unit) -> Unit {
    
    override fun invoke(terminated: Unit) {
        // Setting value requires the main thread and notifies active observers.
        target.value = ReaderConfiguratorState.NonRecoverableError(ReaderConfiguratorError.Aborted)
    }
}
