/*
 * Function given a LogElement that attaches, as a lower child, a second function which logs a text
 * ending with the source's name.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Lambda
import support.SourceTypes

internal class MagicPosServiceAdapterMagicPosCallbackSourceLogger(
    private var source: SourceTypes.Source?
) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        element.withLowerChild(MagicPosServiceAdapterMagicPosCallbackSourceLoggerChild(source))
    }
}
