/*
 * Logs a ReaderError through a LogElement callback: ReaderErrorLog passes a ReaderErrorLogEntry to
 * withLowerChild, and that entry writes the error's text.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.requireEnablementTokenReader

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.operation.ReaderError

private class ReaderErrorLog(private val readerError: ReaderError): Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // The log text comes only from ReaderError's toString, so changing that formatting changes
        // what is logged.
        element.withLowerChild(ReaderErrorLogEntry(readerError))
    }
}

/** Writes the reader error into the child log element. */
private class ReaderErrorLogEntry(private val readerError: ReaderError): Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        element.log(readerError.toString())
    }
}
