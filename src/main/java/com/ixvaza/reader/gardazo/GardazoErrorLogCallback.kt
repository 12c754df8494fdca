/*
 * Wraps a hardware reader and one error as a log-element callback that forwards both to the
 * reader's error logging.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

internal class GardazoErrorLogCallback(
    private val reader: GardazoHardwareReader,
    private val error: GardazoError
) : (LogElement) -> Unit {

    override fun invoke(logger: LogElement) {
        reader.logError(logger, error)
    }
}
