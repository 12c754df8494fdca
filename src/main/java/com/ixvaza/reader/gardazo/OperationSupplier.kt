/*
 * Exposes a MutableLiveData holding a card-read Operation as a no-argument function that returns
 * that LiveData.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import support.LambdaBase as ArityLambda
import androidx.lifecycle.MutableLiveData

internal class OperationSupplier(
    private val operation: MutableLiveData<Operation<ReaderError, ReadCardResult>>,
) : ArityLambda(0), Function0<MutableLiveData<Operation<ReaderError, ReadCardResult>>> {
    /**
     * Returns the stored reference on every call, so all callers share one LiveData.
     */
    override fun invoke(): MutableLiveData<Operation<ReaderError, ReadCardResult>> = operation
}
