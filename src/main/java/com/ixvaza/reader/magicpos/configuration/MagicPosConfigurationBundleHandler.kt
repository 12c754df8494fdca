/*
 * Looks up MagicPos configuration files inside one bundle file through the injected bundle finder,
 * keyed by the reader's hardware version and model. Both getters reject any model other than
 * GardazoMagicPos with ConfigurationWrongModelException before any search runs. The handler keeps
 * no state beyond its two constructor arguments.
 */
package com.ixvaza.reader.magicpos.configuration

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.model.ConfigFormat
import com.ixvaza.reader.configuration.model.FileType
import com.ixvaza.reader.configuration.model.ReaderConfigType
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel

internal class MagicPosConfigurationBundleHandler(
        private val configFile: FileWrapper,
        private val bundleFinder: ReaderConfigurationBundleFinder
) {

    /**
     * Declared to return the base MagicPosConfig, but a successful call always yields
     * EmvFileConfig. The empty when branch acts only as the model guard.
     */
    fun getEmvFile(readerInfo: ReaderInfo): MagicPosConfig {
        when (readerInfo.model) {
            ReaderModel.GardazoMagicPos -> {}
            else -> throw ConfigurationWrongModelException("")
        }
        return MagicPosConfig.EmvFileConfig(bundleFinder.findConfigurationFile(configFile, ReaderConfigType.EMV_CONFIGURATION, ConfigFormat.XML_FILE, readerInfo.hardwareVersion, readerInfo.model, FileType.XML_FULL))
    }

    fun getBinFile(readerInfo: ReaderInfo): MagicPosConfig.FirmwareFileConfig {
        return when (readerInfo.model) {
            // Same lookup as the EMV case, but with the firmware config type, the firmware format
            // and the bin file type.
            ReaderModel.GardazoMagicPos -> MagicPosConfig.FirmwareFileConfig(bundleFinder.findConfigurationFile(configFile, ReaderConfigType.FIRMWARE, ConfigFormat.FIRMWARE_FILE, readerInfo.hardwareVersion, readerInfo.model, FileType.FIRMWARE_BIN))
            else -> throw ConfigurationWrongModelException("")
        }
    }
}
