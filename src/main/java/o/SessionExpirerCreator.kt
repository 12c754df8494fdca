/*
 * Koin definition that assembles a DefaultSessionExpirer entirely from scope dependencies and
 * ignores its parameters.
 */
package o

import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation
import com.ixvaza.repository.core.cache.CacheCleaner
import com.ixvaza.repository.core.disk.DiskIO
import com.services.geopagos.core.SessionExpirer
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

object SessionExpirerCreator: (Scope, ParametersHolder) -> SessionExpirer {
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionExpirer {
        return DefaultSessionExpirer(
            p1.get<CacheCleaner>(),
            p1.androidContext(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get<CoroutineScope>(qualifier("mainScope")),
            p1.get<FeatureWelcomeNavigation>(),
            p1.get(),
            p1.get<DiskIO>()
        )
    }
}
