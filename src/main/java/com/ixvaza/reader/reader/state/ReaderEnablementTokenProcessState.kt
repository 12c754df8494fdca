/*
 * A reader state used while a connection waits on the enablement token step. Status still reports
 * not connected, disconnect and token configuration go straight to the listener, and
 * handleEnablementToken uses the reader info's isEnablementTokenRequired flag to choose between
 * completing the connection with a token and reporting connection success directly.
 */
package com.ixvaza.reader.reader.state

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderStatus

internal class ReaderEnablementTokenProcessState(
    private val listener: ReaderStateListener,
    private val readerInfo: ReaderInfo
) : ReaderState {

    override fun getStatus(): ReaderStatus {
        // The status stays NotConnected in this state, even though the reader info has already
        // been obtained.
        return ReaderStatus.NotConnected
    }

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        return listener.doDisconnect(readerInfo)
    }

    override fun configureEnablementToken(enablementToken: String): LiveData<Operation<ReaderError, Unit>> {
        return listener.doConfigureEnablementToken(enablementToken)
    }

    override fun handleEnablementToken(): LiveData<Operation<ReaderError, ReaderConnectionResult>> {
        return when (readerInfo.isEnablementTokenRequired) {
            true -> listener.doCompleteConnectWithEnablementToken(readerInfo)
            // An unknown requirement is treated as not required
            false, null -> listener.doSuccessConnect(readerInfo)
        }
    }

}
