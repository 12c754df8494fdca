package com.ixvaza.reader.qpos.hardware

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.qpos.configuration.QposConfig
import kotlinx.coroutines.launch

class QposHardwareReaderNormal : GardazoHardwareReader(), QposHardwareReader {

    private val swipeHandler = SwipeHandler()
    private val nfcHandler = NfcHandler()

    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        // Drop any pending NFC transaction request before disconnecting
        nfcHandler.setTransactionRequest(null)
        return super.disconnect()
    }

    override fun continueNfcProcessWithOnlineResult(response: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        nfcHandler.setTransactionRequest(null)
        return super.continueNfcProcessWithOnlineResult(response)
    }

    override fun configureFirmwareWithFile(firmware: QposConfig.FirmwareFile): LiveData<Operation<ReaderError, Unit>> {
        val context = logContext()
        val uptimeMillis = SystemClock.uptimeMillis()
        // The operation name is stored encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decryptString(
            false,
            37 - uptimeMillis.compareTo(0L),
            TextUtils.indexOf("", "", 0) + 215,
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 11,
            decoded
        )
        context.start((decoded[0] as String).intern()) { firmware.toString() }
        val operationEvent = eventHandler()
            .getOperationEvent(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)
        readerScope().launch {
            doUpdateFirmwareConfiguration(firmware.firmwareFile)
        }
        return operationEvent
    }
}
