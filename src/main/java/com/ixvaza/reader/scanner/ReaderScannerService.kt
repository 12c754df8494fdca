/*
 * Defines a scanner that can be started with a timeout and stopped, and that publishes each
 * ScannerResult<ScanData> through LiveData.
 */
package com.ixvaza.reader.scanner

import androidx.lifecycle.LiveData

import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ScanData

interface ReaderScannerService {
    val scanResult: LiveData<ScannerResult<ScanData>>

    fun startScanning(timeout: Long)

    fun stopScanning()

}
