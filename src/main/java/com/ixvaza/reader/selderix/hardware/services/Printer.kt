/*
 * Declares a printer that takes image bytes with a Bundle of settings and then prints, reporting
 * the outcome as LiveData of an Operation holding either a PrinterError or Unit.
 */
package com.ixvaza.reader.selderix.hardware.services

import android.os.Bundle

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.selderix.hardware.PrinterError

interface Printer {
    fun addImage(config: Bundle, data: ByteArray)
    fun startPrint(): LiveData<Operation<PrinterError, Unit>>
}
