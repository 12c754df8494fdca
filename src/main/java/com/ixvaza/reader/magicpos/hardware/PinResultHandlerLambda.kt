/*
 * Handles the outcome of a PIN prompt during a card read. It logs the result in a nested element,
 * reports cancel and timeout as ReadCard errors through the operation helper, and sends a
 * successful PIN to the MagicPos service.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.pin.model.PinProviderResult

internal class PinResultHandlerLambda(
    private val result: PinProviderResult,
    private val reader: MagicPosHardwareReader
) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        // Logging runs first for every result, including results that no branch below handles.
        element.withLowerChild(PinResultLogLambda(result))
        val result = this.result
        if (result is PinProviderResult.Error.Canceled) {
            reader.mOperationHelper.emitCardResultErrorAndClean(
                GardazoHardwareReader.GardazoCardResultOperation.ReadCard,
                ReaderError(ReaderErrorType.PinCanceled, result.message)
            )
        } else if (result == PinProviderResult.Error.Timeout) {
            reader.mOperationHelper.emitCardResultErrorAndClean(
                GardazoHardwareReader.GardazoCardResultOperation.ReadCard,
                ReaderError(ReaderErrorType.PinTimeout)
            )
        } else if (result is PinProviderResult.Success) {
            // Only a Success sends the PIN. Any other Error subtype matches no branch and emits
            // nothing.
            reader.mMagicPosService.sendPin(result.pin)
        }
    }
}
