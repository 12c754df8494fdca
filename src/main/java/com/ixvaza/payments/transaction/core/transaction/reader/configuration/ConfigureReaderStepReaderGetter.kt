/*
 * Maps a Unit input to the reader of the ConfigureReaderStep captured at construction.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ConfigureReaderStep
import com.ixvaza.reader.reader.Reader

internal class ConfigureReaderStepReaderGetter(
    private val step: ConfigureReaderStep
) : (Unit) -> Reader {
    override fun invoke(unit: Unit): Reader {
        // Reads step.reader on each call rather than caching it.
        return step.reader
    }
}
