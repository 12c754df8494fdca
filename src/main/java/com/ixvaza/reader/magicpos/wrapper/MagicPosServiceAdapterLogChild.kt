package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/**
 * Passes MagicPosServiceAdapterLogChildMessage to the element's withChild, so invoking this object
 * attaches that message function beneath the given log element.
 */
internal object MagicPosServiceAdapterLogChild : Function1<LogElement, Unit> {

    override fun invoke(logElement: LogElement) {
        logElement.withChild(MagicPosServiceAdapterLogChildMessage)
    }
}
