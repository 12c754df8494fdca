package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

internal class OptionalProviderLambda(private val perfMetric: Boolean) : (LogElement) -> Unit {
    override fun invoke(p1: LogElement) {
        log(p1)
    }

    // Writes the flag value, after a fixed prefix, to the given log element.
    private fun log(e: LogElement) = e.log("${String().intern()}$perfMetric")
}
