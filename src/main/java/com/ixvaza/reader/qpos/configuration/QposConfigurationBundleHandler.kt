/*
 * Looks up configuration files for QPOS readers in a configuration bundle and wraps them in
 * QposConfig types. Each lookup first rejects any model other than GardazoQposBt, GardazoQposMini
 * or GardazoQposCute, then asks bundleFinder for a file matching config type, format, hardware
 * version, model and file type, using the shared fileWrapper. getEmvFiles combines two such
 * lookups into one pair.
 */
package com.ixvaza.reader.qpos.configuration

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.model.ConfigFormat
import com.ixvaza.reader.configuration.model.FileType
import com.ixvaza.reader.configuration.model.ReaderConfigType
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.qpos.model.exceptions.ConfigurationWrongModelException

class QposConfigurationBundleHandler(private val fileWrapper: FileWrapper,
                                     private val bundleFinder:ReaderConfigurationBundleFinder)
{

    fun getFirmwareFile(readerInfo:ReaderInfo): QposConfig.FirmwareFile {
        // Models outside the three QPOS variants throw ConfigurationWrongModelException with an
        // empty message, so callers can tell the cause only from the exception type.
        if(!(readerInfo.model == ReaderModel.GardazoQposBt || readerInfo.model == ReaderModel.GardazoQposMini || readerInfo.model  == ReaderModel.GardazoQposCute))
            throw ConfigurationWrongModelException("")
        // The chosen firmware depends on both the reader model and its hardware version.
        val firmwareFile = bundleFinder.findConfigurationFile(fileWrapper, ReaderConfigType.FIRMWARE, ConfigFormat.FIRMWARE_FILE, readerInfo.hardwareVersion, readerInfo.model, FileType.FIRMWARE_ASC)
        return QposConfig.FirmwareFile(firmwareFile)
    }

    fun getEmvXmlFile(readerInfo:ReaderInfo): QposConfig.EmvXmlFile {
        if (!(readerInfo.model == ReaderModel.GardazoQposBt || readerInfo.model == ReaderModel.GardazoQposMini || readerInfo.model == ReaderModel.GardazoQposCute))
            throw ConfigurationWrongModelException("")
        // Uses the same EMV_CONFIGURATION type as the pair lookups but the XML_FILE format and the
        // XML_FULL file type.
        val xmlFile = bundleFinder.findConfigurationFile(fileWrapper, ReaderConfigType.EMV_CONFIGURATION, ConfigFormat.XML_FILE, readerInfo.hardwareVersion, readerInfo.model, FileType.XML_FULL)
        return QposConfig.EmvXmlFile(xmlFile)
    }

    /**
     * Arguments are evaluated left to right, so the EMV config lookup runs before the CA keys
     * lookup; if either throws, no pair is built.
     */
    fun getEmvFiles(readerInfo:ReaderInfo) = QposConfig.AppCapkPair(emvConfigFile(readerInfo), caKeysFile(readerInfo))

    /**
     * Differs from emvConfigFile only in asking for FileType.CA_KEYS.
     */
    private fun caKeysFile(readerInfo:ReaderInfo): FileWrapper {
        if(!(readerInfo.model == ReaderModel.GardazoQposBt || readerInfo.model == ReaderModel.GardazoQposMini || readerInfo.model == ReaderModel.GardazoQposCute))
            throw ConfigurationWrongModelException("")
        return bundleFinder.findConfigurationFile(fileWrapper, ReaderConfigType.EMV_CONFIGURATION, ConfigFormat.APPCAPKPAIR, readerInfo.hardwareVersion, readerInfo.model, FileType.CA_KEYS)
    }

    private fun emvConfigFile(readerInfo:ReaderInfo): FileWrapper {
        if(!(readerInfo.model == ReaderModel.GardazoQposBt || readerInfo.model == ReaderModel.GardazoQposMini || readerInfo.model == ReaderModel.GardazoQposCute))
            throw ConfigurationWrongModelException("")
        return bundleFinder.findConfigurationFile(fileWrapper, ReaderConfigType.EMV_CONFIGURATION, ConfigFormat.APPCAPKPAIR, readerInfo.hardwareVersion, readerInfo.model, FileType.EMV_CONFIG)
    }

}
