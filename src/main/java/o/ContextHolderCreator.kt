/*
 * Koin definition that ignores its parameters and returns a GpsStatusChecker, typed as
 * ResultHandler, built on the scope's Android context.
 */
package o

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextHolderCreator: (Scope, ParametersHolder) -> ResultHandler {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResultHandler {
        return GpsStatusChecker(p1.androidContext())
    }
}
