/*
 * Turns a SmartPosService extension lambda into a plain function of the service, binding the
 * LiveData continuation when the object is built so a caller that holds only the service can run
 * it.
 */
package com.ixvaza.reader.selderix.hardware

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError

internal class EmvServiceCall(
    private val function: SmartPosService.(continuation: MutableLiveData<Operation<ReaderError, ReadCardResult>>) -> Unit,
    private val continuation: MutableLiveData<Operation<ReaderError, ReadCardResult>>
) :
    (SmartPosService) -> Unit {
    override fun invoke(smartPosService: SmartPosService) {
        // Runs the extension with the service as receiver, and every invocation receives the same
        // continuation instance.
        function(smartPosService, continuation)
    }
}
