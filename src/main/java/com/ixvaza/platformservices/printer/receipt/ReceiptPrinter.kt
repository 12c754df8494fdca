/*
 * Declares the printing contract: callers pass receipt text and observe PrintState updates.
 */
package com.ixvaza.platformservices.printer.receipt

import androidx.lifecycle.LiveData

import com.ixvaza.platformservices.printer.receipt.model.PrintState

interface ReceiptPrinter {
    fun print(receipt: String) : LiveData<PrintState>
}
