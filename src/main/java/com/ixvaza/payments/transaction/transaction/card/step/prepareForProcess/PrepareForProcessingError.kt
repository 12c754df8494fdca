package com.ixvaza.payments.transaction.transaction.card.step.prepareForProcess

import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.operation.ReaderError

/** The reader failed to get ready; the reader is handed back so the step can be retried. */
data class PrepareForProcessingError(
    val readerError: ReaderError,
    val configurableReader: ConfigurableReader
)
