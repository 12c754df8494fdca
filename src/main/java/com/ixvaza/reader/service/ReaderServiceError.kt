package com.ixvaza.reader.service

import com.ixvaza.reader.model.device.Device

/** Why the service can give no reader for a device. */
sealed class ReaderServiceError {
    /** No installed reader family drives this kind of device. */
    class DeviceNotSupported(val device: Device) : ReaderServiceError()

    /** The device was not found by any scan, so there is no way to connect to it. */
    class DeviceNotFound(val device: Device) : ReaderServiceError()
}
