package com.ixvaza.payments.transaction.core.transaction.card.step.connectReader

import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectReaderStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.operation.ReaderError

class ConnectReaderStepImpl(private val reader: ConfigurableReader) : ConnectReaderStep {

    override fun connect(): LiveData<Operation<ReaderError, ConnectConfigurableReader>> =
        reader.reader.connect().mapValueWhenSuccess { ConnectConfigurableReader(reader, it) }

    override fun canAbort(): Boolean = true
}
