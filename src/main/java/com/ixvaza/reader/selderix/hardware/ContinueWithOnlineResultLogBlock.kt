/*
 * Registers a child log element and passes the withChild block's receiver to the shared message
 * callback, which fills it. It returns Unit as its Function1 result.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId

internal class ContinueWithOnlineResultLogBlock : getGCoreServiceId(1), Function1<LogElement, Any> {
    

    override fun invoke(element: LogElement): Any {
        element.withChild { ContinueWithOnlineResultLogMessage.instance(this) }
        return Unit
    }

    companion object {
        val instance = ContinueWithOnlineResultLogBlock()
    }

}
