package com.ixvaza.reader.selderix.hardware

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.selderix.hardware.services.PinPad

class SmartPosHardwareReader(
    appContext: Context,
) {

    private val service: SmartPosService = SmartPosService(appContext)
    private val cardDataBuffer = CardSession()

    fun close(): LiveData<Operation<ReaderError, Unit>> {
        val operation = MutableLiveData<Operation<ReaderError, Unit>>()

        service.execute {
            stopWaitingForCardSync(it)
            operation.postSuccess()
        }

        return operation
    }

    private fun stopWaitingForCardSync(it: SmartPosService) {
        it.emv.stopCheckCard()
        it.emv.importAmount(0)
        cardDataBuffer.release()
    }

    inner class CardSession {
        internal fun createSwipe(stripe: SmartPosMagneticStripe, pinPad: PinPad): ReadCardResult.Swipe =
            stripe.toSwipe(pinPad)

        internal fun release() {
            service.execute(StopCardCheck)
        }
    }
}
