package com.ixvaza.core.analytics.wiring

import com.ixvaza.core.analitics.loggerWrapper.AnalyticsLoggerWrapper
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import support.resolve

/**
 * Definition of the unqualified AnalyticsLogger: a wrapper over the logger list registered under [listQualifier].
 */
internal class AnalyticsLoggerWrapperDefinition(private val listQualifier: Qualifier) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        AnalyticsLoggerWrapper((p1 as Scope).resolve(List::class, listQualifier, null))
}
