/*
 * Reports an EMV handler outcome as a retryable failure: it wraps ReaderErrorType.NfcTryAgain in a
 * ReaderError and posts it through postError into the card-reading live data, so observers get an
 * error instead of a ReadCardResult.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import androidx.lifecycle.MutableLiveData

/**
 * Posts an NFC try-again error
 */
object EmvProcessHandlerCacheHit : (SmartPosService, MutableLiveData<Operation<ReaderError, ReadCardResult>>) -> Unit {
    override fun invoke(smartPos: SmartPosService, reading: MutableLiveData<Operation<ReaderError, ReadCardResult>>) {
        reading.postError(ReaderError(ReaderErrorType.NfcTryAgain))
    }
}
