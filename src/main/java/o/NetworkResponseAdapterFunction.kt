/*
 * Koin factory that builds a NetworkResponseAdapterFactory from two scope lookups and ignores its
 * passed parameters.
 */
package o

import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object NetworkResponseAdapterFunction : Function2<Scope, ParametersHolder, NetworkResponseAdapterFactory> {
    /**
     * The String comes from the definition qualified INJECTED_STATUS_CODE_KEY, so one must be
     * registered or Koin resolution fails.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        NetworkResponseAdapterFactory(
            p1.get(
                NetworkErrorApiHandler::class,
                null, null
            ), p1.get(
                String::class,
                StringQualifier("INJECTED_STATUS_CODE_KEY"), null
            )
        )
}
