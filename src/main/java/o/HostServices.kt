/*
 * Resolves from Koin, lazily on first access, a host service client bound to the given base URL
 * and a host provider for registration hosts.
 */
package o

import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class HostServices(baseUrl: String) {

    val hostService: Lazy<HostClient.Service> =
        inject(HostClient.Service::class.java, parameters = { parametersOf(baseUrl) })

    val hostProvider: Lazy<HostProvider> =
        inject(HostProvider::class.java, parameters = { parametersOf(HostsType.Register) })
}
