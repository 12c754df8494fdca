/*
 * Attaches a MagicPosServiceAdapterSensitiveLogBlock with the same TAG as a lower child of each
 * LogElement passed in.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase

internal class MagicPosServiceAdapterLogBlock(private val TAG: String) :
    LambdaBase(1), Function1<LogElement, Unit> {

    override fun invoke(it: LogElement) {
        it.withLowerChild(MagicPosServiceAdapterSensitiveLogBlock(TAG))
    }
}
