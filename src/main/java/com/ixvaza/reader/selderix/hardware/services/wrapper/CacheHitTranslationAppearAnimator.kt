package com.ixvaza.reader.selderix.hardware.services.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that GetCacheHit hands over into its log element. */
internal class CacheHitTranslationAppearAnimator(private val mFlag: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("mFlag", mFlag)
    }
}
