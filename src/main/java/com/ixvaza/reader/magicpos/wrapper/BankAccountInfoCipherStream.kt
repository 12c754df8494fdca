package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosLogCallback hands over into its log element. */
internal class BankAccountInfoCipherStream(private val translations: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("translations", translations)
    }
}
