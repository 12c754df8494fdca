/*
 * Passes the stored PIN bytes to the service's EMV component through importPin, with 1 as the
 * first argument.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService

internal class PinImporter(private var pinBytes: ByteArray) :
    (SmartPosService) -> Unit {
    override fun invoke(service: SmartPosService) {
        service.emv.importPin(1, pinBytes)
    }
}
