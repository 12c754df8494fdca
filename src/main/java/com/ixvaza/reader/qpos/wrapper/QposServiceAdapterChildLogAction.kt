/*
 * Function object taking one log element that rejects a null argument, opens a child scope on that
 * element, and runs the shared TranslationAppearAnimatorLogAction instance against the child
 * before returning Unit.
 */
package com.ixvaza.reader.qpos.wrapper

import com.ixvaza.cps.logger.context.LogElement


import support.LambdaBase as ArityFunction
import kotlin.jvm.internal.Intrinsics
import kotlin.Unit

internal class QposServiceAdapterChildLogAction : ArityFunction(1), Function1<LogElement, Any> {

    override fun invoke(logElement: LogElement): Any {
        Intrinsics.checkNotNullParameter(
            logElement,
            ""
        )
        logElement.withChild { TranslationAppearAnimatorLogAction.instance(this) }
        return Unit
    }
    companion object {
        /**
         * A single shared instance, exposed as a static field to Java callers.
         */
        @JvmField
        val instance = QposServiceAdapterChildLogAction()
    }
}
