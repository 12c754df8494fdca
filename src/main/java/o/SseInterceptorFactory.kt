/*
 * Koin definition producing a new SSEInterceptor on each call, fed by a SingleMessageSSEListener.
 */
package o

import com.telvavel.ixvaza.core.sse.SSEInterceptor
import com.telvavel.ixvaza.core.sse.SingleMessageSSEListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SseInterceptorFactory : Function2<Scope, ParametersHolder, SSEInterceptor> {

    override fun invoke(p1: Scope, p2

    : ParametersHolder): SSEInterceptor {
        // The listener takes one dependency resolved from the scope, and the parameters are
        // unused.
        return SSEInterceptor(SingleMessageSSEListener(p1.get()))
    }

}
