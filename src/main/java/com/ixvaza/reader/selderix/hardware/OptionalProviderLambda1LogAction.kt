package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that OptionalProviderLambda1 hands over into its log element. */
internal class OptionalProviderLambda1LogAction(private val handler: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("handler", handler)
    }
}
