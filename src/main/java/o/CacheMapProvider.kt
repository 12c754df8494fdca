package o

import com.ixvaza.repository.core.cache.Cache
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheMapProvider : Function2<Scope, DefinitionParameters, MutableMap<Type, Cache>> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): MutableMap<Type, Cache> {

        return HashMap<Type, Cache>()
    }
}
