package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement

import kotlin.jvm.functions.Function1

import common.ArityFunction
import common.ParameterChecks
import common.UnitResult

internal class QposServiceAdapterChildLogAction : ArityFunction(1), Function1<LogElement, Any> {

    override fun invoke(logElement: LogElement): Any {
        ParameterChecks.requireParameter(
            logElement,
            ""
        )
        logElement.withChild(TranslationAppearAnimatorLogAction.instance)
        return UnitResult.INSTANCE
    }
    companion object {
        @JvmField
        val instance = QposServiceAdapterChildLogAction()
    }
}
