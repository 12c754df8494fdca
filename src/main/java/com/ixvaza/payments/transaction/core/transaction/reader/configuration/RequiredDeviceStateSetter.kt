package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import support.MutableValueHolder

internal class RequiredDeviceStateSetter(
    private val target: MutableValueHolder<ReaderConfiguratorState>
) : (ReaderConfiguratorState.DeviceRequired) -> Unit {
    
    override fun invoke(required: ReaderConfiguratorState.DeviceRequired) {
        target.value = required
    }
}
