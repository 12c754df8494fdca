package o

import model.TaxSettingsRepository
import org.koin.core.parameter.ParametersHolder as Params
import org.koin.core.scope.Scope as Container
import support.resolve

/**
 * Exposes the shared TaxSettingsRepository singleton as a CacheUpdater.
 */
internal object PadStep15 : Function2<Container, Params, CacheUpdater> {
    override operator fun invoke(container: Container, params: Params): CacheUpdater {
        // The cast throws if the singleton does not implement CacheUpdater.
        return TaxSettingsRepository.getInstance() as CacheUpdater
    }
}
