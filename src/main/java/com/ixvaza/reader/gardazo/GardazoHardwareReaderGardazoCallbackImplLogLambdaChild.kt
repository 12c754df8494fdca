package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of GardazoHardwareReaderGardazoCallbackImplLogLambda. */
internal object GardazoHardwareReaderGardazoCallbackImplLogLambdaChild : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("reader callback")
    }
}
