/*
 * Turns a reader error into a recoverable connection-failed state whose retry sends the flow back
 * to device selection through CertificateRetryDevice.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.function.OneTimeFunction0
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorError
import com.ixvaza.payments.transaction.transaction.reader.configuration.ReaderConfiguratorState
import com.ixvaza.reader.model.operation.ReaderError

internal class CertificateErrorHandler(
    private val liveState: MutableLiveData<ReaderConfiguratorState>,
    private val impl: ReaderConfiguratorIntentImpl
) : (ReaderError) -> Unit {
    override fun invoke(e: ReaderError) {
        // The version is taken here, when the state is built, and paired with the retry in
        // OneTimeFunction0; the retry takes another version when it runs.
        val version = impl.newVersion()
        // Setting value directly means this handler must be called on the main thread.
        liveState.value = ReaderConfiguratorState.RecoverableError(
            impl.abortedProvider,
            ReaderConfiguratorError.ConnectionFailed,
            OneTimeFunction0(version, CertificateRetryDevice(impl))
        )
    }
}
