/*
 * Fetches the reader for a fixed device from the readers service as a LiveData stream of
 * operations. It acts as a configuration step that can always be aborted.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapOperationWhenSuccess
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.service.ReaderServiceError
import com.ixvaza.reader.service.ReadersService

class GetReaderStep(
    private val readersService: ReadersService,
    val device: Device
) : ReaderConfigurationStep {

    /**
     * Each call asks the service again. On success, the reader is rewrapped unchanged in
     * Operation.Success.
     */
    fun getReader(): LiveData<Operation<ReaderServiceError, Reader>> =
        readersService.getReader(device).mapOperationWhenSuccess { reader ->
            Operation.Success(reader)
        }

    override fun canAbort(): Boolean = true

}
