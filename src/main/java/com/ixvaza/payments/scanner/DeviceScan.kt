/*
 * Pairs a scanner result for a Device with a boolean timeout flag.
 */
package com.ixvaza.payments.scanner

import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.Device

data class DeviceScan(val scannerResult: ScannerResult<Device>, val timeout: Boolean)
