/*
 * Extends the shared Gardazo service contract with reader-specific calls for PIN entry, firmware,
 * work-key and EMV updates, plus a listener with two extra callbacks.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.reader.gardazo.GardazoPosService
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.pin.model.Pin
import support.PosService.EmvUpdateType as EmvAppConfig

/**
 * Adds the reader-specific operations on top of the shared Gardazo service contract.
 */
internal interface IMagicPosService: GardazoPosService {

    fun init(listener: Listener)

    fun sendPin(pin: Pin)

    fun updateFirmwareWithFile(data: ByteArray, filePath: String)

    fun updateWorkKey(path: String)

    /**
     * Takes a list of file paths, unlike the single-path update methods.
     */
    fun updateEmvAPP(emv: EmvAppConfig, filePath: List<String>)

    fun updateEmvConfigurationWithFiles(filePath: String)


    interface Listener: GardazoPosService.Listener {
        fun onRequestSetPin()

        // Reports the work-key result through the firmware-update result type.
        fun onReturnUpdateWorkKeyResult(fwResult: GardazoFirmwareUpdateResult)
    }

}
