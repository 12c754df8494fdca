/*
 * Koin factory function that ignores the scope and parameters and returns a new, empty HashMap of
 * caches keyed by reflected Type.
 */
package o

import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CacheMapProvider : Function2<Scope, ParametersHolder, MutableMap<Type, Cache>> {

    override fun invoke(p1: Scope, p2: ParametersHolder): MutableMap<Type, Cache> {

        return HashMap<Type, Cache>()
    }
}
