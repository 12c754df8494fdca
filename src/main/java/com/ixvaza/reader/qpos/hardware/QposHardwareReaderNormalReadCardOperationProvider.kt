/*
 * Holds one MutableLiveData for the card-read Operation and exposes it as a no-argument function.
 * Each invoke returns that same instance, typed as the LiveData even though Function0 declares
 * Any?.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import androidx.lifecycle.MutableLiveData
import support.LambdaBase as getGCoreServiceId

internal class QposHardwareReaderNormalReadCardOperationProvider(private val operation: MutableLiveData<Operation<ReaderError, ReadCardResult>>) : getGCoreServiceId(0), Function0<Any?> {

    override fun invoke(): MutableLiveData<Operation<ReaderError, ReadCardResult>> = operation

}
