/*
 * Logging callback that, when invoked, attaches a CacheHitTranslationAppearAnimator built from the
 * stored flag as a lower child of the given LogElement.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

internal class GetCacheHit(private val mFlag: Boolean) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        Intrinsics.checkNotNullParameter(logElement, "")
        logElement.withLowerChild(CacheHitTranslationAppearAnimator(mFlag))
    }
}
