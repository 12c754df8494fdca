/*
 * Builds the V4ServiceGenerator with the same dependency set and argument order as
 * DefaultServiceGeneratorFactory. The difference is that HostProvider is resolved with
 * V4HostsProvider parameters.
 */
package o

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import okhttp3.Authenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object V4ServiceGeneratorFactory : (Scope, ParametersHolder) -> V4ServiceGenerator {

    override fun invoke(container: Scope, containerParams: ParametersHolder): V4ServiceGenerator = V4ServiceGenerator.create(
        container.get(HostProvider::class, null, V4HostsProvider),
        container.get(List::class, null, null),
        container.get<ConsumerInterceptors>(ConsumerInterceptors::class, null, null),
        container.get<Authenticator>(Authenticator::class, null, null),
        container.get<NetworkResponseAdapterFactory>(NetworkResponseAdapterFactory::class, null, null)
    )
}
