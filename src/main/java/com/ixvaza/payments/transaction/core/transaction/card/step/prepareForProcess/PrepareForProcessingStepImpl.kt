/*
 * Prepares a configured card reader for processing by sending it its stored configuration, and
 * turns the reader's LiveData result into this step's result. On success the same
 * ConfigurableReader passed in is emitted, so later steps keep using it; on any error a
 * PrepareForProcessingError carrying the reader's error and the reader is emitted. The step
 * reports itself as abortable.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.prepareForProcess

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapOperationWhenSuccess
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.cps.utils.operations.mapWhenError
import com.ixvaza.cps.utils.operations.switchMapWhenError
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingError
import com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess.PrepareForProcessingStep
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.operation.ReaderErrorType
import androidx.lifecycle.MutableLiveData

data class PrepareForProcessingStepImpl(
    private val configurableReader: ConfigurableReader
) : PrepareForProcessingStep {

    /**
     * Errors are switched to a new LiveData rather than mapped, because the invalid-configuration
     * case must wait for the disconnect call to finish before emitting; other error types emit at
     * once through a fresh MutableLiveData.
     */
    override fun prepareForProcessing(): LiveData<Operation<PrepareForProcessingError, ConfigurableReader>> =
        configurableReader.reader.prepareForProcessing(readerConfiguration())
            .switchMapWhenError { systemError ->
                when (systemError.type) {
                    // An invalid configuration disconnects the reader; the original error is reported either way
                    ReaderErrorType.ConfigurationInvalid -> configurableReader.reader.disconnect()
                        .mapWhenError { Operation.Error(PrepareForProcessingError(systemError, configurableReader)) }
                        .mapOperationWhenSuccess { Operation.Error(PrepareForProcessingError(systemError, configurableReader)) }

                    else -> MutableLiveData(Operation.Error(PrepareForProcessingError(systemError, configurableReader)))
                }
            }
            .mapValueWhenSuccess { configurableReader }

    /**
     * Returns true regardless of the reader's state.
     */
    override fun canAbort(): Boolean {
        return true
    }

    private fun readerConfiguration(): ReaderConfiguration = configurableReader.configuration

}
