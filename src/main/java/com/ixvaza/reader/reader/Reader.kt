/*
 * Declares what a card reader offers: each action returns a LiveData that carries an Operation
 * typed by ReaderError and that action's result type, while the status members expose the reader's
 * current ReaderStatus.
 */
package com.ixvaza.reader.reader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.operation.ReaderError

interface Reader {

    /* Reader operations */
    fun connect()                                        : LiveData<Operation<ReaderError, ReaderConnectionResult>>
    fun configureWithConfigurator(configurator: ReaderConfigurator) : LiveData<Operation<ReaderError, Unit>>
    fun updateInfo()                                     : LiveData<Operation<ReaderError, Unit>>
    fun prepareForProcessing(configuration: ReaderConfiguration)
                                                         : LiveData<Operation<ReaderError, Unit>>
    /**
     * Only this action and nfcTryAgain yield a ReaderResult; connect yields a
     * ReaderConnectionResult and the other actions yield Unit.
     */
    fun startWaitingCard(request: ReaderTransactionRequest) : LiveData<Operation<ReaderError, ReaderResult>>

    fun nfcTryAgain()                                    : LiveData<Operation<ReaderError, ReaderResult>>

    fun resetToIdle()                                    : LiveData<Operation<ReaderError, Unit>>
    fun disconnect()                                     : LiveData<Operation<ReaderError, Unit>>

    /* Reader status */
    val status                                           : LiveData<ReaderStatus>
    /**
     * Unlike status, this is a plain value that can be read directly without observing anything.
     */
    val lastStatus                                       : ReaderStatus

    val device: Device

}
