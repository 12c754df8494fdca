/*
 * Koin definition that exposes the Resources of the Android context registered with the scope,
 * ignoring any parameters passed.
 */
package o

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesProvider: (Scope, ParametersHolder) -> Resources {
    override fun invoke(p1: Scope, p2: ParametersHolder): Resources {
        return p1.androidContext().resources
    }
}
