package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that GardazoNfcHandlerLogEmvCard hands over into its log element. */
internal class GardazoNfcHandlerLogEmvCardChild(private val emv: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("emv", emv)
    }
}
