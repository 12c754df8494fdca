/*
 * Supplies a Koin definition that returns a new, empty HashMap each time it runs, ignoring both
 * the scope and the parameters.
 */
package o

import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Type
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CacheMapFactory : (Scope, ParametersHolder) -> Map<Type, Cache> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Map<Type, Cache> {
        return createCacheMap(scope, parameters)
    }

    fun createCacheMap(scope: Scope, parameters: ParametersHolder): Map<Type, Cache> {
        return hashMapOf()
    }
}
