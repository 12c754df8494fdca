/*
 * Sends the flow back to device selection by posting a new RequireDeviceStep with the shared
 * aborted provider and a fresh version.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep

internal class ConnectionErrorRetry(
    private val impl: ReaderConfiguratorIntentImpl
) : () -> Unit {
    override fun invoke() {
        impl.deviceStep.postValue(RequireDeviceStep(impl.abortedProvider, impl.newVersion()))
    }
}
