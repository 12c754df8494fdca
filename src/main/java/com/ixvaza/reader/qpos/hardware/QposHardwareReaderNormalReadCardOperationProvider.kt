package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import androidx.lifecycle.MutableLiveData as ResultHolder
import support.LambdaBase as getGCoreServiceId

internal class QposHardwareReaderNormalReadCardOperationProvider(private val operation: ResultHolder<Operation<ReaderError, ReadCardResult>>) : getGCoreServiceId(0), Function0<Any?> {

    override fun invoke(): ResultHolder<Operation<ReaderError, ReadCardResult>> = operation

}
