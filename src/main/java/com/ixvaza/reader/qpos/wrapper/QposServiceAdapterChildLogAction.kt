package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement


import support.LambdaBase as ArityFunction
import kotlin.jvm.internal.Intrinsics as ParameterChecks
import kotlin.Unit as UnitResult

internal class QposServiceAdapterChildLogAction : ArityFunction(1), Function1<LogElement, Any> {

    override fun invoke(logElement: LogElement): Any {
        ParameterChecks.checkNotNullParameter(
            logElement,
            ""
        )
        logElement.withChild { TranslationAppearAnimatorLogAction.instance(this) }
        return UnitResult
    }
    companion object {
        @JvmField
        val instance = QposServiceAdapterChildLogAction()
    }
}
