package com.ixvaza.payments.transaction.core.transaction.card.step.abort

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapWhenCompleted
import com.ixvaza.cps.utils.operations.switchMapWhenCompleted
import com.ixvaza.payments.transaction.transaction.card.step.abort.AbortStep
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.Reader

import kotlin.Unit
import androidx.lifecycle.MutableLiveData

/**
 * Implementation of the [AbortStep] interface responsible for aborting the payment step.
 *
 * The class uses the [Reader] service to reset the reader to idle and then disconnect it.
 *
 * @property reader The [Reader] to reset and disconnect, if any.
 */
internal data class AbortStepImpl(
    val reader: Reader?,
) : AbortStep {
    override fun canAbort(): Boolean = false

    // Resets the reader to idle, then disconnects it; completes at once when there is no reader.
    override fun abort(): LiveData<Operation<ReaderError, Unit>> =
        reader?.resetToIdle()
            ?.switchMapWhenCompleted { reader.disconnect() }
            ?.mapWhenCompleted { Operation.Success.Event() }
            ?: MutableLiveData(Operation.Success.Event())
}
