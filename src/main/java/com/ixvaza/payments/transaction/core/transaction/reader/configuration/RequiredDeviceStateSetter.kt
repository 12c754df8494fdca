/*
 * Callback that pushes a DeviceRequired configurator state into the wrapped state LiveData,
 * replacing whatever state it held before; observers are notified on assignment.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState

internal class RequiredDeviceStateSetter(
    private val target: MutableLiveData<ReaderConfiguratorState>
) : (ReaderConfiguratorState.DeviceRequired) -> Unit {
    
    override fun invoke(required: ReaderConfiguratorState.DeviceRequired) {
        target.value = required
    }
}
