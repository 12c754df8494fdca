package o

import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Type
import org.koin.core.scope.Scope as getDescriptionBytes
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource

internal object CacheMapFactory : (getDescriptionBytes, getColorStateListFromResource) -> Map<Type, Cache> {
    override fun invoke(scope: getDescriptionBytes, parameters: getColorStateListFromResource): Map<Type, Cache> {
        return createCacheMap(scope, parameters)
    }

    fun createCacheMap(scope: getDescriptionBytes, parameters: getColorStateListFromResource): Map<Type, Cache> {
        return hashMapOf()
    }
}
