package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that CacheHitPayloadLogger hands over into its log element. */
internal class CacheHitChild(private val payload: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive("payload", payload)
    }
}
