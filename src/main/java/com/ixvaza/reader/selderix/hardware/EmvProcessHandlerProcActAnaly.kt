/*
 * Advances the EMV flow by calling procActAnaly(0) on the service's emv module, using the same
 * two-argument handler signature as EmvProcessHandlerStartEmv.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import androidx.lifecycle.LiveData

/**
 * Calls procActAnaly on the Emv module
 */

object EmvProcessHandlerProcActAnaly :
    (SmartPosService, LiveData<*>) -> Unit {
    override fun invoke(smartPos: SmartPosService, reading: LiveData<*>) {
        smartPos.emv.procActAnaly(0)
    }

}
