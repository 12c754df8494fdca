/*
 * Acts as a no-argument callback that, when invoked, reports the UpdateFirmware operation as
 * successful through the reader's operation helper and returns Unit.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.reader.gardazo.GardazoHardwareReader
import support.LambdaBase as Lambda
import kotlin.Unit

internal class FirmwareUpdateSuccess(private val reader: MagicPosHardwareReader) : Lambda(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        reader.mOperationHelper.emitEventSuccessAndClean(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)
        return Unit
    }
}
