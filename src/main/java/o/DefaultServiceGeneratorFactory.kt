/*
 * Builds the ServiceGenerator from dependencies that Koin resolves in the argument order
 * ServiceGenerator.create takes. HostProvider is resolved with ApplicationHostsSupplier
 * parameters; the interceptors come from the unqualified binding.
 */
package o

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import okhttp3.Authenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultServiceGeneratorFactory : (Scope, ParametersHolder) -> ServiceGenerator {

    override fun invoke(container: Scope, containerParams: ParametersHolder): ServiceGenerator = ServiceGenerator.create(
        container.get(HostProvider::class, null, ApplicationHostsSupplier),
        container.get(List::class, null, null),
        container.get<ConsumerInterceptors>(ConsumerInterceptors::class, null, null),
        container.get<Authenticator>(Authenticator::class, null, null),
        container.get<NetworkResponseAdapterFactory>(NetworkResponseAdapterFactory::class, null, null)
    )
}
