/*
 * Once invoked with a SmartPosService, it reads the configuration file and hands the stream to a
 * ConfigStreamHandler.
 */
package com.ixvaza.reader.selderix.hardware

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.operation.ReaderError

internal class ConfigFileLoader(
    private val file: FileWrapper,
    private val reader: SmartPosHardwareReader,
    private val resultLiveData: MutableLiveData<Operation<ReaderError, Unit>>
) : (SmartPosService) -> Unit {

    override fun invoke(smartPosService: SmartPosService) {
        // The handler gets the stream. The result comes back only through resultLiveData, because
        // invoke returns Unit.
        file.readAndClose(ConfigStreamHandler(reader, resultLiveData, smartPosService))
    }
}
