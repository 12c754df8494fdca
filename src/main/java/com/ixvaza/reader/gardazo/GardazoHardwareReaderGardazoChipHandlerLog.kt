/*
 * Forwards a LogElement to GardazoHardwareReaderGardazoChipHandlerLogChild, which becomes its
 * child element through withChild.
 */
package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as BaseLambda

internal object GardazoHardwareReaderGardazoChipHandlerLog : BaseLambda(1),
    Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        p1.withChild(GardazoHardwareReaderGardazoChipHandlerLogChild)
    }
}
