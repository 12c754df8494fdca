package com.ixvaza.reader.selderix.hardware

import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceType

/** Builds the reader of the smart-POS terminal the app runs on. */
class SelderixHardwareReaderFactory(
    private val configuration: SmartPosHardwareReaderConfiguration,
    private val clock: Clock,
) : HardwareReaderFactory {

    override fun canCreateHardwareReader(device: Device) = device.type == DeviceType.SmartPos

    override fun createHardwareReader(device: Device): HardwareReader {
        require(canCreateHardwareReader(device)) { "Not a smart-POS device: ${device.type}" }
        return SmartPosHardwareReader(configuration, clock)
    }
}
