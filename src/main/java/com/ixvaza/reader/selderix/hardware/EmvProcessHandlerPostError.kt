package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import androidx.lifecycle.MutableLiveData

/**
 * Posts the last error of the pin pad
 * @property liveData The live data the error is posted to
 */
class EmvProcessHandlerPostError(
    private val liveData: MutableLiveData<Operation<ReaderError, ReadCardResult>>
) :
    (SmartPosService) -> Unit {
    override fun invoke(smartPos: SmartPosService) {
        liveData.postError(ReaderError(ReaderErrorType.Other, smartPos.pinPad.lastError))
    }

}
