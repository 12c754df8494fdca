package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

/** Writes the values that QposServiceAdapterLogger hands over into its log element. */
internal class TranslationAppearAnimatorLogger(private val metricId: Any?) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.log("metricId", metricId)
    }
}
