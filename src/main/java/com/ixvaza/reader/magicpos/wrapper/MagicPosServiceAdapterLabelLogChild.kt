package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosServiceAdapterLabelLog hands over into its log element. */
internal class MagicPosServiceAdapterLabelLogChild(private val label: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("label", label)
    }
}
