/*
 * Stops the terminal's card check when run on the smart-POS service, as CardSession.release queues
 * it.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService

internal object StopCardCheck : (SmartPosService) -> Unit {
    override fun invoke(config: SmartPosService) {
        config.emv.stopCheckCard()
    }

}
