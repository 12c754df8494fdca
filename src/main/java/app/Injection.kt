/*
 * Resolves instances from the root scope of the default Koin context for callers that hold a Java
 * Class. get resolves at once; inject defers the same lookup.
 */
package app

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

public object Injection {
  @JvmStatic
  @JvmOverloads
  public fun <T> inject(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
  ): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Runs on the first read of the Lazy's value, under a lock, and that result is reused
    // afterwards.
    get<T>(clazz, qualifier, parameters)
  }

  @OptIn(KoinInternalApi::class)
  @JvmStatic
  @JvmOverloads
  public fun <T> get(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
  ): T {
    val kClass = clazz.kotlin
    val container = KoinPlatformTools.defaultContext().get()
    // Only the root scope is searched, so definitions in other scopes are not found here.
    return container.scopeRegistry.rootScope.get(kClass, qualifier, parameters)
  }
}
