package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that MagicPosServiceAdapter hands over into its log element. */
internal class LowerChildContext(private val flag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("flag", flag)
    }
}
