package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

// Adds a child log entry with the decoded message.
internal object GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda1 : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(GardazoHardwareReaderGardazoCallbackImplLoggingExternalSyntheticLambda1Message)
    }
}
