/*
 * Declares one configuration step for a hardware reader, whose outcome, success or a ReaderError,
 * arrives through the returned LiveData.
 */
package com.ixvaza.reader.model.configuration

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError

interface ReaderConfigurator {

     fun configureOn(reader: HardwareReader, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>>
 

}
