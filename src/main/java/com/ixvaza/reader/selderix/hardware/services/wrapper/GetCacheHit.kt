package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement
import common.logByteArrays
import kotlin.jvm.internal.Lambda

internal class GetCacheHit(private val mFlag: Boolean) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        logElement logByteArrays ""
        logElement.withLowerChild(CacheHitTranslationAppearAnimator(mFlag))
    }
}
