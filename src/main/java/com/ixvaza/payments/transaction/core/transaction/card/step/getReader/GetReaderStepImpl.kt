/*
 * Looks up the reader for `device` through `ReadersService`, and on success wraps it with
 * `readerConfiguration` as a `ConfigurableReader`; the result type keeps `ReaderServiceError` as
 * its error side.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.getReader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapOperationWhenSuccess
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.service.ReaderServiceError
import com.ixvaza.reader.service.ReadersService

data class GetReaderStepImpl(
    private val service: ReadersService,
    val device: Device,
    val readerConfiguration: ReaderConfiguration
) : GetReaderStep {
    /**
     * The getter calls `service.getReader` on every read, so each access starts a fresh lookup and
     * returns a new `LiveData`.
     */
    override val reader: LiveData<Operation<ReaderServiceError, ConfigurableReader>> get() {
        return service.getReader(device).mapOperationWhenSuccess {
            Operation.Success(ConfigurableReader(it, readerConfiguration))
        }
    }

    /**
     * Unlike the disconnect step, this step reports that it can be aborted.
     */
    override fun canAbort(): Boolean = true
}
