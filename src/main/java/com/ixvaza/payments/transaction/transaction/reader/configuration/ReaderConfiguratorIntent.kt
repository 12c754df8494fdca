/*
 * Lets a caller abort reader configuration and observe, through LiveData, both the configurator's
 * current state and the reader's status.
 */
package com.ixvaza.payments.transaction.transaction.reader.configuration

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.model.exception.CannotAbortException
import com.ixvaza.reader.reader.ReaderStatus

interface ReaderConfiguratorIntent {

    /**
     * Callers must handle CannotAbortException, because abort may refuse to stop the
     * configuration.
     */
    @Throws(CannotAbortException::class)
    fun abort()
    val readerConfiguratorState: LiveData<ReaderConfiguratorState>
    val readerStatus: LiveData<ReaderStatus>
}
