package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of DecodedLogAction. */
internal object DecodedLogChildAction : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("decoded message")
    }
}
