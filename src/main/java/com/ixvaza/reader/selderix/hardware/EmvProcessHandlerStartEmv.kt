package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import androidx.lifecycle.LiveData

/**
 * Starts the Emv Process
 * @param map The config emv process
 * @param reader The hardware reader
 */
class EmvProcessHandlerStartEmv(
    private val map: Map<String, Any>,
    private val reader: SmartPosHardwareReader
) : (SmartPosService, LiveData<*>) -> Unit {
    override fun invoke(smartPos: SmartPosService, reading: LiveData<*>) {
        smartPos.emv.startEMV(
            SmartPosConstants.TransactionType.Purchase.id,
            map, reader.emvHandler
        )
    }

}
