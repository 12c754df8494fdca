/*
 * Implements ReceiptPrinter without printing anything.
 */
package com.ixvaza.platformservices.printer.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.platformservices.printer.receipt.model.PrintState

class PrintReceiptStub : ReceiptPrinter {
    override fun print(receipt: String): LiveData<PrintState> {
        // No value is ever set, so observers of this LiveData are never called.
        return MutableLiveData<PrintState>()
    }

}
