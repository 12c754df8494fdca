/*
 * Koin definition returning TaxSettingsRepository.getInstance() as the CacheUpdater without using
 * the container or params; an instance that is not a CacheUpdater throws ClassCastException.
 */
package o

import model.TaxSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object PadStep15 : Function2<Scope, ParametersHolder, CacheUpdater> {
    override operator fun invoke(container: Scope, params: ParametersHolder): CacheUpdater {
        return TaxSettingsRepository.getInstance() as CacheUpdater
    }
}
