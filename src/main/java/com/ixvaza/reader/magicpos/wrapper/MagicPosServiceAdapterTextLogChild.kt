package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosServiceAdapterTextLog hands over into its log element. */
internal class MagicPosServiceAdapterTextLogChild(private val text: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("text", text)
    }
}
