package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.payments.transaction.pinDecider.PinDeciderCollection
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.DeviceType
import kotlinx.coroutines.CoroutineScope

/** Builds the reader of a QPOS device that the Bluetooth scanner found. */
class QposHardwareReaderFactory internal constructor(
    private val qposService: IQposService,
    private val scope: CoroutineScope,
    private val logContextFactory: LogContextFactory,
    private val clock: Clock,
    private val pinDeciders: PinDeciderCollection,
) : HardwareReaderFactory {

    override fun canCreateHardwareReader(device: Device) = device.type == DeviceType.Qpos

    override fun createHardwareReader(device: Device): HardwareReader {
        require(canCreateHardwareReader(device)) { "Not a QPOS device: ${device.type}" }
        return QposHardwareReaderNormal(qposService, clock, scope, logContextFactory, pinDeciders)
    }
}
