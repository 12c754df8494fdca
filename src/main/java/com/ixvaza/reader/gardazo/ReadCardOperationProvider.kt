/*
 * Hands back the same MutableLiveData holder of a card-read operation each time it is called, so
 * code expecting a no-argument function observes one shared operation.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError


import support.LambdaBase as FunctionBase
import androidx.lifecycle.MutableLiveData

internal class ReadCardOperationProvider(
    private val lazyOperation: MutableLiveData<Operation<ReaderError, ReadCardResult>>
) : FunctionBase(0), Function0<MutableLiveData<Operation<ReaderError, ReadCardResult>>> {
    override fun invoke(): MutableLiveData<Operation<ReaderError, ReadCardResult>> = lazyOperation
}
