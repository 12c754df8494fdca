/*
 * Koin definition for the app's ApiErrorHandler: a JsonApiErrorHandler that receives Resources and
 * a LegacyApiErrorHandler built first.
 */
package o

import android.content.res.Resources
import com.telvavel.ixvaza.core.ApiErrorHandler
import utils.JsonApiErrorHandler
import utils.LegacyApiErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorHandlerFactory: Function2<Scope, ParametersHolder, ApiErrorHandler> {
    override fun invoke(scope: Scope, params: ParametersHolder): ApiErrorHandler {
        // The legacy handler resolves Resources separately, and both handlers receive whatever the
        // scope returns for that type.
        val resources = scope.get<Resources>()
        // The legacy handler is the fallback of the JSON handler
        return LegacyApiErrorHandler(scope.get<Resources>()).let { JsonApiErrorHandler(resources, it)  }

    }
}
