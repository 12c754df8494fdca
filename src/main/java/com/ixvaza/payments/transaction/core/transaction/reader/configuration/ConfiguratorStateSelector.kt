/*
 * Maps a device step to the configurator state live data it exposes, so a caller following device
 * steps can observe each step's state; as an object, it holds no state.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState

internal object ConfiguratorStateSelector :
    (RequireDeviceStep) -> LiveData<ReaderConfiguratorState.DeviceRequired> {
    override fun invoke(deviceStep: RequireDeviceStep): LiveData<ReaderConfiguratorState.DeviceRequired> {
        return deviceStep.configuratorState
    }
}
