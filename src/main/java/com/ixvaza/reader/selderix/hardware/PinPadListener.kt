/*
 * Base pin pad listener that reports user cancellation and timed-out confirmation as a
 * SoftwareCanceled error on the shared operation LiveData. Subclasses must handle DUKPT pin blocks
 * and hardware error codes.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.selderix.hardware.services.PinPad
import androidx.lifecycle.MutableLiveData

abstract class PinPadListener(
    val operation: MutableLiveData<Operation<ReaderError, ReadCardResult>>
) : PinPad.Listener {

    /**
     * Individual digit entries are ignored here.
     */
    override fun onInput(position: Int, digit: Int) {
    }

    /**
     * A confirmation without timeout does nothing here, so the plain pin is not forwarded.
     */
    override fun onConfirm(pin: ByteArray, timeout: Boolean) {
        if (timeout) {
            onCancel()
        }
    }

    override fun onCancel() {
        operation.postError(
            ReaderError(
                ReaderErrorType.SoftwareCanceled
            )
        )
    }

    /**
     * Subclasses receive the encrypted pin block and its key serial number here.
     */
    abstract override fun onConfirmDukpt(pinBlock: ByteArray, ksn: ByteArray)

    abstract override fun onError(code: Int)
}
