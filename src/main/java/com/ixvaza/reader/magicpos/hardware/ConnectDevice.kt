/*
 * A zero-argument callback that resets transaction state on the given callback implementation and
 * then asks the reader to connect to the scanned device.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.reader.model.device.ScanData

internal class ConnectDevice(
    private val impl: MagicPosHardwareReader.MagicPosCallbackImpl,
    private val magicPosHardwareReader: MagicPosHardwareReader,
    private val scanData: ScanData,
) : Function0<Unit> {
    override fun invoke() {
        impl.handleTransactionResetEvent()
        magicPosHardwareReader.connectToDevice(scanData)
    }
}
