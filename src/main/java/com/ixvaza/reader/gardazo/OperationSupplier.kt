package com.ixvaza.reader.gardazo

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import support.LambdaBase as ArityLambda
import androidx.lifecycle.MutableLiveData as ResultHolder

internal class OperationSupplier(
    private val operation: ResultHolder<Operation<ReaderError, ReadCardResult>>,
) : ArityLambda(0), Function0<ResultHolder<Operation<ReaderError, ReadCardResult>>> {
    override fun invoke(): ResultHolder<Operation<ReaderError, ReadCardResult>> = operation
}
