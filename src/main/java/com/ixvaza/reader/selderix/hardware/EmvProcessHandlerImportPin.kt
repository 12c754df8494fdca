package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService

/**
 * Calls importPin on the Emv module
 */
object EmvProcessHandlerImportPin : (SmartPosService) -> Unit {
    override fun invoke(smartPos: SmartPosService) {
        smartPos.emv.importPin(0, null)
    }
}
