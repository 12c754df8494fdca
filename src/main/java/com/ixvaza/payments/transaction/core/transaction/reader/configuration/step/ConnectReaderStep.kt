/*
 * Connects a reader as an abortable setup step. On success, the connect operation's value is
 * replaced by the reader itself, so callers receive the connected reader, while errors pass
 * through as ReaderError.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader

class ConnectReaderStep(internal val reader: Reader): ReaderConfigurationStep {

    fun getReader() = reader

    fun connect(): LiveData<Operation<ReaderError, Reader>> {
        return reader.connect().mapValueWhenSuccess { reader }
    }

    override fun canAbort(): Boolean = true

}
