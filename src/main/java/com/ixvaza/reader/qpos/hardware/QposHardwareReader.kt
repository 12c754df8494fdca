package com.ixvaza.reader.qpos.hardware

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.qpos.configuration.QposConfig

import kotlin.Unit as Terminated

interface QposHardwareReader : HardwareReader {
    fun configureFirmwareWithFile(file: QposConfig.FirmwareFile): LiveData<Operation<ReaderError, Terminated>>
    fun configureEmvWithXmlFile(file: QposConfig.EmvXmlFile): LiveData<Operation<ReaderError, Terminated>>
    fun configureEmvWithBinFiles(file: QposConfig.AppCapkPair): LiveData<Operation<ReaderError, Terminated>>
}
