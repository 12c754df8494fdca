package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosServiceAdapterChildLogLambda hands over into its log element. */
internal class MagicPosServiceAdapterChildEntryLambda(private val mountSharedPrefs: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("mountSharedPrefs", mountSharedPrefs)
    }
}
