/*
 * Lets callers check whether a Device is supported before creating a HardwareReader for it.
 */
package com.ixvaza.reader.hardware

import com.ixvaza.reader.model.device.Device

interface HardwareReaderFactory {

    fun canCreateHardwareReader(device: Device): Boolean

    fun createHardwareReader(device: Device): HardwareReader
}
