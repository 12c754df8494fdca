package com.ixvaza.reader.qpos.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.reader.ReaderTransactionRequest
import kotlinx.coroutines.launch

class QposHardwareReaderNormal : GardazoHardwareReader(), QposHardwareReader {

    private var readerModel: ReaderModel? = null

    private val mQposCallback = QposCallbackImpl()

    private val mQposSwipeHandler = QposSwipeHandler()

    private val mGardazoChipHandler = GardazoChipHandler()

    inner class QposCallbackImpl : GardazoCallbackImpl(), IQposService.Listener {

        private var reconnectBackoff: ExponentialBackoff? = null

        // Runs once the firmware update has finished and the reader is gone.
        private var pendingFirmwareResult: (() -> Unit)? = null

        private var firmwareReconnecting: Boolean = false

        override fun onReturnUpdateFirmwareResult(result: GardazoFirmwareUpdateResult) {
            val name = arrayOfNulls<Any>(1)
            decodeShifted(64186 - Process.getGidForName(""), charArrayOf(), name)
            logContext.start((name[0] as String).intern()) { result }
            when (result) {
                GardazoFirmwareUpdateResult.UpdateSuccess ->
                    pendingFirmwareResult = { completeFirmwareUpdate() }
                GardazoFirmwareUpdateResult.Updating -> Unit
                else ->
                    pendingFirmwareResult = { completeFirmwareUpdateWithError(result) }
            }
            val device = mConnectedDevice
            if (device == null) {
                pendingFirmwareResult?.invoke()
                pendingFirmwareResult = null
                onDisconnected()
                return
            }
            mQposService.finish()
            mCoroutineScope.launch {
                reconnectAfterFirmwareUpdate(device)
            }
        }

        override fun onReturnUpdateEmvResult(isSuccess: Boolean) {
            dispatchCall(arrayOf<Any>(this, isSuccess), 1049334004, -1049334004, System.identityHashCode(this))
        }

        override fun onRequestingPinAutomatically() {
            val name = arrayOfNulls<Any>(1)
            decodeMixed(
                charArrayOf(),
                View.resolveSizeAndState(0, 0, 0),
                charArrayOf(),
                charArrayOf(),
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                name
            )
            logContext.start((name[0] as String).intern())
            if (mGardazoChipHandler.mOnEmvProcess) {
                mGardazoChipHandler.handleRequestingPin(CardReadMode.Chip)
                return
            }
            mQposNfcHandler.handleRequestingPin(CardReadMode.Nfc)
        }

        override fun onPinResult(data: GardazoPinData) {
            val name = arrayOfNulls<Any>(1)
            decodeShifted(Color.blue(0) + 58543, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) { data }
            mQposSwipeHandler.handlePinResult(data)
            mQposNfcHandler.handlePinResult(data)
        }

        override fun onInfoResult(data: GardazoInfoData) {
            readerModel = getReaderModel(data)
            val name = arrayOfNulls<Any>(1)
            decodeShifted((Process.myPid() shr 22) + 49429, charArrayOf(), name)
            logContext.start((name[0] as String).intern()) { readerModel }
            when (readerModel) {
                null -> {
                    val error = arrayOfNulls<Any>(1)
                    decodeMixed(
                        charArrayOf(),
                        Drawable.resolveOpacity(0, 0),
                        charArrayOf(),
                        charArrayOf(),
                        (8666 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        error
                    )
                    completeGetInfoWithError((error[0] as String).intern())
                }
                else -> super.onInfoResult(data)
            }
        }

        override fun onDisconnected() {
            if (mOperationHelper.hasEventInCourse(GardazoHardwareReader.GardazoEventOperation.UpdateFirmware)) {
                mCoroutineScope.launch {
                    handleFirmwareUpdateDisconnection()
                }
                return
            }
            super.onDisconnected()
            readerModel = null
            setSerial(null)
        }

        override fun onConnected() {
            dispatchCall(arrayOf<Any>(this), -2052490556, 2052490558, System.identityHashCode(this))
        }

        override fun onCardWasRemoved() {
            chipHandler.handleCardRemoved()
        }

        override fun createReaderInfo(
            serialNumber: String?,
            firmwareVersion: String,
            hardwareVersion: String,
            sdkVersion: String,
            bootloaderVersion: String?,
            batteryInfo: BatteryInfo,
            isCharging: Boolean?
        ): ReaderInfo {
            if (isQposCuteVersion(QposBootloaderVersion(bootloaderVersion))) {
                readerModel = ReaderModel.GardazoQposCute
            }
            return ReaderInfo(
                serialNumber,
                firmwareVersion,
                hardwareVersion,
                sdkVersion,
                readerModel!!,
                batteryInfo,
                isCharging
            )
        }

        private fun resetFirmwareUpdateState() {
            pendingFirmwareResult = null
            firmwareReconnecting = false
            reconnectBackoff = null
        }

        private fun superOnConnected() {
            super.onConnected()
        }
    }

    inner class QposNfcHandler : GardazoNfcHandler() {
        private var transactionRequest: ReaderTransactionRequest? = null
    }
}
