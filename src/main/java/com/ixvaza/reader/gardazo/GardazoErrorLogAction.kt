/*
 * Adapts a LogElement callback: each element it receives is passed, together with the stored
 * GardazoError, to the reader's logError.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

internal class GardazoErrorLogAction(private val reader: GardazoHardwareReader, private val e: GardazoError) : Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        this.reader.logError(element, this.e)
    }
}
