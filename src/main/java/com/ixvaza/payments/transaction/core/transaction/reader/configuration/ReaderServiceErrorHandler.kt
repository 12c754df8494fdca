/*
 * Turns any reader service error into a recoverable InvalidDevice state on the target LiveData.
 * Recovery re-posts a RequireDeviceStep through RequireDeviceStepPoster.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.service.ReaderServiceError
import androidx.lifecycle.MutableLiveData

internal class ReaderServiceErrorHandler(
    private val target: MutableLiveData<ReaderConfiguratorState>,
    private val impl: ReaderConfiguratorIntentImpl
) : (ReaderServiceError) -> Unit {
    override fun invoke(error: ReaderServiceError) {
        // The incoming error is not inspected. Recovery is wrapped in OneTimeFunction0 with a
        // version taken from impl.newVersion() now, and the poster requests its own new version
        // when it runs.
        target.value = ReaderConfiguratorState.RecoverableError(
            isAborted = impl.abortedProvider,
            error = ReaderConfiguratorError.InvalidDevice,
            recoverable = OneTimeFunction0(impl.newVersion(), RequireDeviceStepPoster(impl))
        )
    }
}
