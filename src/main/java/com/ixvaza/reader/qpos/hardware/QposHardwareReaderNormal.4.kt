package com.ixvaza.reader.qpos.hardware

import com.ixvaza.reader.gardazo.GardazoHardwareReader
import kotlinx.coroutines.CoroutineScope

class QposHardwareReaderNormal {

    internal class QposCallbackImpl(private val normal: QposHardwareReaderNormal) {

        val updateFirmware: suspend CoroutineScope.() -> Unit = {
            normal.updateFirmwareState()
        }

        val emitFirmwareUpdateSuccess: () -> Unit = {
            normal.mOperationHelper.emitEventSuccessAndClean(
                GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
            )
        }
    }
}
