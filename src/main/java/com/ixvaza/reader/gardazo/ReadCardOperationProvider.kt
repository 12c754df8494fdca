package com.ixvaza.reader.gardazo

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError


import support.LambdaBase as FunctionBase
import androidx.lifecycle.MutableLiveData as LazyValue

internal class ReadCardOperationProvider(
    private val lazyOperation: LazyValue<Operation<ReaderError, ReadCardResult>>
) : FunctionBase(0), Function0<LazyValue<Operation<ReaderError, ReadCardResult>>> {
    override fun invoke(): LazyValue<Operation<ReaderError, ReadCardResult>> = lazyOperation
}
