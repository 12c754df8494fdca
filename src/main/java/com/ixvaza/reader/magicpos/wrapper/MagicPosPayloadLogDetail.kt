package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosPayloadLogCallback hands over into its log element. */
internal class MagicPosPayloadLogDetail(private val payload: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("payload", payload)
    }
}
