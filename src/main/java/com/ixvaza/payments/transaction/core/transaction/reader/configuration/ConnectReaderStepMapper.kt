/*
 * Stateless singleton function that wraps each given Reader in a new ConnectReaderStep, usable
 * wherever a (Reader) -> ConnectReaderStep is expected.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConnectReaderStep
import com.ixvaza.reader.reader.Reader

internal object ConnectReaderStepMapper : (Reader) -> ConnectReaderStep {
    
    override fun invoke(reader: Reader): ConnectReaderStep {
        return ConnectReaderStep(reader)
    }
}
