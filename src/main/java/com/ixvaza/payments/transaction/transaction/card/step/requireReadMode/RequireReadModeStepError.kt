/*
 * Holds a read-mode step failure: the reader error together with the configurable reader involved.
 */
package com.ixvaza.payments.transaction.transaction.card.step.requireReadMode

import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.operation.ReaderError

data class RequireReadModeStepError(
    val readerError: ReaderError,
    val configurableReader: ConfigurableReader
)
