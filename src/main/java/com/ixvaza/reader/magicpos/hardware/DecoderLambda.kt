/*
 * Attaches StringDecoder as a child of whichever log element it is invoked with.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.cps.logger.context.LogElement

internal object DecoderLambda : Function1<LogElement, Unit> {
    override fun invoke(child: LogElement) {
        child.withChild(StringDecoder)
    }
}
