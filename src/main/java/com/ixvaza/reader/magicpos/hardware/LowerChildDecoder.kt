package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the flag that LowerChildLambda hands over into its log element. */
internal class LowerChildDecoder(private val enabled: Boolean) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("enabled", enabled)
    }
}
