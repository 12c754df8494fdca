/*
 * Exposes a shared QposConfigurationFactory and two builders. One wraps a base device and its
 * reader info as a firmware-restore device, and the other creates a module installer that carries
 * optional PIN texts.
 */
package com.ixvaza.reader.qpos

import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.qpos.configuration.QposConfigurationFactory
import com.ixvaza.reader.qpos.hardware.QposPinTexts
import com.ixvaza.reader.qpos.model.QposFirmwareRestoreDevice

object QposModuleFactory {
    /**
     * Created once, when the object is first used, and shared by every caller; QposModuleInstaller
     * creates its own separate instance.
     */
    val configurationFactory: QposConfigurationFactory = QposConfigurationFactory()

    fun getQposFirmwareRestoreDevice(baseDevice: Device, readerInfo: ReaderInfo): Device =
        QposFirmwareRestoreDevice(baseDevice, readerInfo)

    /**
     * A null or omitted PIN-texts argument is passed through unchanged to the installer.
     */
    fun createModuleInstaller(qposPinTexts: QposPinTexts? = null): ReaderModuleInstaller =
        QposModuleInstaller(qposPinTexts)
}
