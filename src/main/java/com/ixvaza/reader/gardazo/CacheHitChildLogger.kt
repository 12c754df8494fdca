package com.ixvaza.reader.gardazo

import com.ixvaza.cps.logger.context.LogElement

/** The log line of CacheHitLogger. */
internal object CacheHitChildLogger : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("the cache hit")
    }
}
