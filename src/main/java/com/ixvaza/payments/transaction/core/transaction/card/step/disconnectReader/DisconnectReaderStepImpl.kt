/*
 * Runs the card-reader disconnect step: the reader is reset to idle, `reader.disconnect()` is
 * chained onto that result through `switchMapWhenCompleted`, and a `MediatorLiveData` watches the
 * outcome. When the disconnect ends, successfully or with an error, `readerState` is posted as
 * `NotConnected` and the value given to the constructor is emitted.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.disconnectReader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.switchMapWhenCompleted
import com.ixvaza.payments.transaction.transaction.card.step.disconnectReader.DisconnectReaderStep
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.ReaderStatus

class DisconnectReaderStepImpl<T>(
    private val value: T,
    private val reader: Reader,
) : DisconnectReaderStep<T> {


    private val mutableReaderState = MutableLiveData<ReaderStatus>()
    /**
     * Read-only view of the status; it is written with `postValue`, so updates reach observers
     * asynchronously.
     */
    val readerState: LiveData<ReaderStatus> = mutableReaderState

    override fun disconnect(): LiveData<T> {
        return reader.resetToIdle()
            .switchMapWhenCompleted {
                reader.disconnect()
            }
            .let { disconnectReaderResult ->
                MediatorLiveData<T>().apply {
                    addSource(disconnectReaderResult) {
                        // Once the disconnection finishes, either way, the reader is reported as not connected
                        if (it is Operation.Success || it is Operation.Error) {
                            mutableReaderState.postValue(ReaderStatus.NotConnected)
                            // Operation states other than `Success` and `Error` are ignored, so
                            // nothing is emitted before completion, and an error still yields the
                            // same value.
                            value = this@DisconnectReaderStepImpl.value
                        }
                    }
                }
            }
    }

    override fun canAbort(): Boolean = false
}
