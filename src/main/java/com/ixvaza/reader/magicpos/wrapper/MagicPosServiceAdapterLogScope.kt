/*
 * Opens a child log scope and hands it the shared MagicPosServiceAdapterLogMessage callback.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal object MagicPosServiceAdapterLogScope : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        logElement.withChild(MagicPosServiceAdapterLogMessage)
    }
}
