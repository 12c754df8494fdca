/*
 * Maps a Unit signal to a reader update type: FLEXIBLE when built with isFlexible true, otherwise
 * FLEXIBLE_NOT_AVAILABLE; invoke casts its argument to Unit and delegates.
 */
package com.ixvaza.featureReaderConfig.service

import o.ReaderUpdateType
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class ReaderUpdateStatusFeatureServiceLambda4(
    private val isFlexible: Boolean
) : getGCoreServiceId(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return toUpdateType(p1 as Unit)
    }

    fun toUpdateType(unit: Unit): ReaderUpdateType {
        if (isFlexible) {
            return ReaderUpdateType.FLEXIBLE
        }
        return ReaderUpdateType.FLEXIBLE_NOT_AVAILABLE
    }
}
