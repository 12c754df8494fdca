package com.ixvaza.reader.qpos.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleFileNotFoundException
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleParseException
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.configuration.ReaderConfigurationComposite
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.qpos.hardware.QposHardwareReader
import com.ixvaza.reader.qpos.model.exceptions.ConfigurationWrongModelException

/** Builds the configurators that load a QPOS reader with the files of a configuration bundle. */
class QposConfigurationFactory {

    /** Loads the firmware first and, once it is loaded, the EMV configuration in XML. */
    fun createQposPosFirmwareEmvXmlConfigurator(
        configFile: FileWrapper,
        bundleFinder: ReaderConfigurationBundleFinder
    ): ReaderConfigurator {
        val handler = QposConfigurationBundleHandler(configFile, bundleFinder)
        return ReaderConfigurationComposite(
            listOf(
                QposConfigurator { reader, info -> reader.configureFirmwareWithFile(handler.getFirmwareFile(info)) },
                QposConfigurator { reader, info -> reader.configureEmvWithXmlFile(handler.getEmvXmlFile(info)) },
            )
        )
    }

    /** Runs one configuration step on a QPOS reader; any other reader, or a missing file, is a configuration error. */
    private class QposConfigurator(
        private val step: (QposHardwareReader, ReaderInfo) -> LiveData<Operation<ReaderError, Unit>>
    ) : ReaderConfigurator {
        override fun configureOn(reader: HardwareReader, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>> {
            if (reader !is QposHardwareReader) {
                return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConfigurationInvalid)))
            }
            return try {
                step(reader, info)
            } catch (e: ConfigurationBundleFileNotFoundException) {
                MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConfigurationInvalid, e.message)))
            } catch (e: ConfigurationBundleParseException) {
                MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConfigurationInvalid, e.message)))
            } catch (e: ConfigurationWrongModelException) {
                MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConfigurationInvalid, e.message)))
            }
        }
    }
}
