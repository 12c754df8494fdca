/*
 * Stops the reader's swipe and EMV handlers and calls turnOffAll on the service's LEDs. Only after
 * these calls return does it post success to result.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.operation.ReaderError
import kotlin.jvm.internal.Lambda
import o.LiveValue

internal class StopSmartPosAction(
    private val reader: SmartPosHardwareReader,
    private val result: LiveValue<Operation<ReaderError, Unit>>
) : Lambda<Unit>(1), (SmartPosService) -> Unit {

    override fun invoke(service: SmartPosService) {
        reader.swipeHandler.stop()
        reader.emvHandler.stop()
        service.led.turnOffAll()
        result.postSuccess()
    }
}
