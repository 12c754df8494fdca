/*
 * Stateless singleton that maps a reader to a new DisconnectStep for that reader.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.DisconnectStep
import com.ixvaza.reader.reader.Reader

internal object ReaderDisconnectStepFactory : (Reader) -> DisconnectStep {
    override fun invoke(reader: Reader): DisconnectStep {
        // Each call returns a new step, even for the same reader.
        return DisconnectStep(reader = reader)
    }
}
