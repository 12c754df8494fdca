/*
 * Models each state a receipt print can report, from idle through printing to finished or failed.
 */
package com.ixvaza.platformservices.printer.receipt.model

import com.ixvaza.reader.selderix.hardware.PrinterError

import o.OperationResult

sealed class PrintState {
  object None : PrintState()
    object Loading : PrintState()
    object Printing : PrintState()
    object Finished : PrintState()
    /**
     * The cause may be null.
     */
    class DecodeError(val e: Exception?) : PrintState()
    class RemoteError(val error: OperationResult?) : PrintState()
    class PrintError(val error: PrinterError) : PrintState()
}
