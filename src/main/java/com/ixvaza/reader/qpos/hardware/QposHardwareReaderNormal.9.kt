package com.ixvaza.reader.qpos.hardware

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.qpos.configuration.QposConfig
import kotlinx.coroutines.launch

class QposHardwareReaderNormal : GardazoHardwareReader(), QposHardwareReader {

    private val tlvConfigurationQueue = mutableListOf<String>()
    private var readerModel: ReaderModel? = null

    override fun configureEmvWithBinFiles(appCapkPair: QposConfig.AppCapkPair): LiveData<Operation<ReaderError, Unit>> {
        val context = logContext()
        // The log operation name is kept encoded and decoded into the out array.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(true, 32, 215, charArrayOf(), 24, decoded)
        context.start((decoded[0] as String).intern()) { appCapkPair }
        val liveData = eventHandler().getOperationEvent(GardazoHardwareReader.GardazoEventOperation.UpdateConfiguration)
        readerScope().launch {
            doUpdateEmvConfiguration(appCapkPair)
        }
        return liveData
    }

    private fun lookupSwipeOperation(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> {
        // The implementation is reached through the class's shared dispatcher.
        return dispatch(
            arrayOf(this, swipe), -1941493798, 1941493799,
            System.identityHashCode(this),
        ) as LiveData<Operation<ReaderError, ReadCardResult>>
    }
}
