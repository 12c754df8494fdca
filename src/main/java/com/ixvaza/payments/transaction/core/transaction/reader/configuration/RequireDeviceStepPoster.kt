/*
 * Asks again for a device by posting a new RequireDeviceStep to the configurator's device step
 * LiveData.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.RequireDeviceStep

internal class RequireDeviceStepPoster(
    private val impl: ReaderConfiguratorIntentImpl
) : () -> Unit {
    override fun invoke() {
        // Unlike setValue, postValue can be called from any thread. The step gets a fresh version
        // and the shared aborted condition.
        impl.deviceStep.postValue(
            RequireDeviceStep(
                condition = impl.abortedProvider,
                version = impl.newVersion()
            )
        )
    }
}
