package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of CallbackLogLambda. */
internal object CallbackLogChildLambda : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("the reader callback")
    }
}
