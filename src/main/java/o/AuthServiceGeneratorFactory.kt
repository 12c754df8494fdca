/*
 * Builds an AuthenticatorServiceGenerator from dependencies that Koin resolves in the argument
 * order create expects. HostProvider is fetched with AuthHostsSupplier parameters, so it is
 * resolved for the Application hosts type. Unlike the default and V4 factories, it passes no
 * okhttp Authenticator.
 */
package o

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.network.host.HostProvider
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthServiceGeneratorFactory : (Scope, ParametersHolder) -> AuthenticatorServiceGenerator {

    override fun invoke(container: Scope, containerParams: ParametersHolder) =
        AuthenticatorServiceGenerator.create(
            container.get(HostProvider::class, null, AuthHostsSupplier),
            container.get(List::class, null, null),
            container.get(
                ConsumerInterceptors::class,
                StringQualifier("AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION"),
                null
            ),
            container.get<NetworkResponseAdapterFactory>(NetworkResponseAdapterFactory::class, null, null)
        )
}
