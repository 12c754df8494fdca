/*
 * Wraps an existing Device, exposing its type, strength, name and id unchanged, and carries a
 * ReaderInfo visible only within the module.
 */
package com.ixvaza.reader.qpos.model

import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.ReaderInfo

class QposFirmwareRestoreDevice(
    private val device: Device,
    internal val readerInfo: ReaderInfo
) : Device {

    /**
     * These getters read the wrapped device on each access instead of copying values when
     * constructed.
     */
    override val type: DeviceType
        get() = device.type

    override val strength: DeviceConnectionStrength
        get() = device.strength

    override val name: String
        get() = device.name

    override val id: DeviceId
        get() = device.id

}
