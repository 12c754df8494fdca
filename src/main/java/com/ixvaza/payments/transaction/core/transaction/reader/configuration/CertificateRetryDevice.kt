/*
 * Restarts device selection by posting a new RequireDeviceStep with the shared aborted provider
 * and a freshly taken version; posting allows calls from any thread.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep

internal class CertificateRetryDevice(
    private val impl: ReaderConfiguratorIntentImpl
) : () -> Unit {
    override fun invoke() {
        impl.deviceStep.postValue(RequireDeviceStep(impl.abortedProvider, impl.newVersion()))
    }
}
