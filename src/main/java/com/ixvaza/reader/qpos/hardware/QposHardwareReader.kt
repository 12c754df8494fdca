/*
 * Extends the general HardwareReader contract with three QPOS configuration uploads: a firmware
 * file, an EMV XML file and an app/CAPK binary pair. Each reports completion or a ReaderError
 * through LiveData.
 */
package com.ixvaza.reader.qpos.hardware

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.qpos.configuration.QposConfig

import kotlin.Unit

interface QposHardwareReader : HardwareReader {
    fun configureFirmwareWithFile(file: QposConfig.FirmwareFile): LiveData<Operation<ReaderError, Unit>>
    fun configureEmvWithXmlFile(file: QposConfig.EmvXmlFile): LiveData<Operation<ReaderError, Unit>>
    fun configureEmvWithBinFiles(file: QposConfig.AppCapkPair): LiveData<Operation<ReaderError, Unit>>
}
