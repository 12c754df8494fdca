/*
 * A deferred connect step: when invoked, it first has the callback prepare for a connection, then
 * asks the reader to connect using the stored scan data.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.reader.model.device.ScanData
import kotlin.jvm.internal.Lambda

internal class ConnectToDeviceAction(
    private val callback: QposHardwareReaderNormal.QposCallbackImpl,
    private val reader: QposHardwareReaderNormal,
    private val scanData: ScanData
) : Lambda<Unit>(0), Function0<Unit>  {

    override fun invoke() {
        callback.prepareConnection()
        reader.connectToDevice(scanData)
    }

}
