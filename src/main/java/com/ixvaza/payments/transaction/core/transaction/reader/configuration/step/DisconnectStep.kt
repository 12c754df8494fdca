/*
 * Disconnects the reader as a setup step that cannot be aborted. It returns the reader's own
 * disconnect operation unchanged, so errors stay a bare ReaderError without the reader attached.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader
import kotlin.Unit

class DisconnectStep(private val reader: Reader): ReaderConfigurationStep {

    fun getReader() = reader

    fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        return reader.disconnect()
    }

    override fun canAbort(): Boolean = false

}
