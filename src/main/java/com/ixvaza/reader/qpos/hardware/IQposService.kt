package com.ixvaza.reader.qpos.hardware

import com.gardazo.xpos.QPOSService
import com.ixvaza.reader.gardazo.GardazoPosService
import com.ixvaza.reader.gardazo.model.GardazoPinData

/**
 * QPOS service interface. Extends [GardazoPosService] with QPOS-specific operations
 * such as firmware update, PIN entry and EMV configuration updates.
 */
@Suppress("TooManyFunctions")
internal interface IQposService : GardazoPosService {

    fun init(listener: Listener)

    fun getUpdateProgress(): Int

    fun sendTime(time: String)

    fun updateEmvConfigurationWithBinFiles(folderPath: String, fileName: String)

    fun updateEmvConfigurationWithXmlFiles(folderPath: String)

    fun setPinEncryptionFormat(pinEncryptionFormat: String)

    fun getPin(panBlock: String, pinKey: Int)

    fun updateEmvAPP(operation: QPOSService.EMVDataOperation, appList: List<String>)

    fun updateEmvAPPByTlv(operation: QPOSService.EMVDataOperation, carAPPTlvs: String)

    fun updateFirmwareWithFile(data: ByteArray, checkSum: String)

    /**
     * Listener for QPOS-specific events, extending [GardazoPosService.Listener]
     * with PIN, time request and card removal callbacks.
     */
    interface Listener : GardazoPosService.Listener {
        fun onRequestingPinAutomatically()

        fun onPinResult(pinData: GardazoPinData)

        fun onRequestTime()

        fun onCardWasRemoved()
    }
}
