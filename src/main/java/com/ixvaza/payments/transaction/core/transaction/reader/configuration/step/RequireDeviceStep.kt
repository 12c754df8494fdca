/*
 * Asks an outside observer to supply a device. require posts a DeviceRequired state on
 * configuratorState holding the condition and a versioned callback, and a device passed to that
 * callback is posted to the LiveData that require returned.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.model.device.Device
import androidx.lifecycle.MutableLiveData

class RequireDeviceStep(
    private val condition: () -> Boolean,
    private val version: Version
) : ReaderConfigurationStep {

    private val configuratorStateData = MutableLiveData<ReaderConfiguratorState.DeviceRequired>()
    val configuratorState: LiveData<ReaderConfiguratorState.DeviceRequired>
        get() = configuratorStateData

    /**
     * A new result LiveData is made per call. Because postValue dispatches later on the main
     * thread, several posts before that dispatch deliver only the last.
     */
    fun require(): LiveData<Device> {
        val deviceData = MutableLiveData<Device>()
        configuratorStateData.postValue(ReaderConfiguratorState.DeviceRequired(
            condition,
            OneTimeFunction1(version) { device ->
                deviceData.postValue(device)
            }
        ))
        return deviceData
    }

    override fun canAbort(): Boolean = true
}
