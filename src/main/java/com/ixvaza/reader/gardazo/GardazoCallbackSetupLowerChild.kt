package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of GardazoCallbackSetup. */
internal object GardazoCallbackSetupLowerChild : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("callback set up")
    }
}
