/*
 * Adapts a supplier that takes no arguments into a one-argument function over Operation values;
 * each call ignores the incoming operation and returns whatever LiveData the supplier produces.
 */
package com.ixvaza.reader.selderix.hardware

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation

internal class OperationSourceWrapper(private val function: () -> LiveData<Operation<PrinterError, Unit>>) :
    Function1<Operation<PrinterError, Unit>, LiveData<Operation<PrinterError, Unit>>> {
    override fun invoke(ignoreMe: Operation<PrinterError, Unit>): LiveData<Operation<PrinterError, Unit>> {
        return function.invoke()
    }

}
