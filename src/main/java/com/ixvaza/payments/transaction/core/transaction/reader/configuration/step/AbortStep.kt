package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapWhenCompleted
import com.ixvaza.cps.utils.operations.switchMapWhenCompleted
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader
import androidx.lifecycle.MutableLiveData

internal data class AbortStep(val reader: Reader?) : ReaderConfigurationStep {
    
    override fun canAbort(): Boolean = false
    
    // Resets the reader to idle and then disconnects it; succeeds right away when there is nothing to abort.
    fun abort(): LiveData<Operation<ReaderError, Unit>> {
        return reader?.resetToIdle()
            ?.switchMapWhenCompleted { reader.disconnect() }
            ?.mapWhenCompleted { Operation.Success.Event() }
            ?: MutableLiveData(Operation.Success.Event())
    }
}
