package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import o.readBoolean

internal class EmvServiceCall(
    private val function: SmartPosService.(continuation: readBoolean<Operation<ReaderError, ReadCardResult>>) -> Unit,
    private val continuation: readBoolean<Operation<ReaderError, ReadCardResult>>
) :
    (SmartPosService) -> Unit {
    override fun invoke(smartPosService: SmartPosService) {
        function(smartPosService, continuation)
    }
}
