/*
 * Logging callback that, when invoked with a LogElement, attaches a MagicPosPayloadLogDetail
 * wrapping the stored payload as that element's lower child.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import o.getPrefixTextView

internal class MagicPosPayloadLogCallback(private val payload: getPrefixTextView.EndlessRecyclerViewScrollListener) :
    (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        element.withLowerChild(MagicPosPayloadLogDetail(payload))
    }

}
