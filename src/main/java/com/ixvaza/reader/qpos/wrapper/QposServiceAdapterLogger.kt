/*
 * Logs metricId by preparing the element, running an IsValidPerfMetricLogger on a lower child
 * created through withLowerChild, then attaching a TranslationAppearAnimatorLogger child built
 * with the same metricId.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

import o.accessgetQposModuleFactoryp
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class QposServiceAdapterLogger(private val metricId: Int) : getGCoreServiceId(1), Function1<LogElement, Any> {
    override fun invoke(element: LogElement): Any {
        accessgetQposModuleFactoryp.addByteArrays(element, "")

        element.withLowerChild { IsValidPerfMetricLogger(metricId)(this) }
        element.withChild(TranslationAppearAnimatorLogger(metricId))

        return Unit
    }
}
