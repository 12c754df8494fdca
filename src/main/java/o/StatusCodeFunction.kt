/*
 * Koin factory that ignores its scope and parameters, always returning one fixed string.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatusCodeFunction : Function2<Scope, ParametersHolder, String> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        "com.trasactionSdk.STATUS_CODE"
}
