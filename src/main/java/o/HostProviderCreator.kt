/*
 * Koin definition that builds an EditableHostProvider for the host set named by the first injected
 * parameter. The HostsType is destructured from the ParametersHolder and mapped to one of four
 * host collections created through the scope's HostFactory. That collection is combined with the
 * scope's Environment, SharedPrefsFacade.Preferences and Android context. Any other HostsType
 * throws, so callers must pass one of the four handled values.
 */
package o

import com.ixvaza.config.AppHosts
import com.ixvaza.config.PasswordRecoveryHosts
import com.ixvaza.config.RegisterHosts
import com.ixvaza.config.V4Hosts
import com.ixvaza.network.host.EditableHostProvider
import com.ixvaza.network.host.Environment
import com.ixvaza.network.host.HostFactory
import com.ixvaza.network.host.HostsType
import com.ixvaza.network.host.THosts
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HostProviderCreator: (Scope, ParametersHolder) -> EditableHostProvider {
    override fun invoke(p1: Scope, p2: ParametersHolder): EditableHostProvider {
        // Destructuring reads the first injected parameter, so the caller must supply a HostsType
        // in that position.
        val (hostType: HostsType) = p2
        // Each branch differs only in the host set, and all four share the same Environment,
        // preferences and Android context from the scope.
        return when (hostType) {
            HostsType.Application -> {
                // Each branch constructs a fresh hosts object and provider on every invocation of
                // this function.
                val hosts: THosts = AppHosts(p1.get<HostFactory>())
                val environment = p1.get<Environment>()
                val stream = p1.get<SharedPrefsFacade.Preferences>()
                EditableHostProvider(hosts, environment, stream, p1.androidContext())
            }
            HostsType.Register -> {
                val hosts: THosts = RegisterHosts(p1.get<HostFactory>())
                val environment = p1.get<Environment>()
                val stream = p1.get<SharedPrefsFacade.Preferences>()
                EditableHostProvider(hosts, environment, stream, p1.androidContext())
            }
            HostsType.PasswordRecovery -> {
                val hosts: THosts = PasswordRecoveryHosts(p1.get<HostFactory>())
                val environment = p1.get<Environment>()
                val stream = p1.get<SharedPrefsFacade.Preferences>()
                EditableHostProvider(hosts, environment, stream, p1.androidContext())
            }
            HostsType.V4 -> {
                val hosts: THosts = V4Hosts(p1.get<HostFactory>())
                val environment = p1.get<Environment>()
                val stream = p1.get<SharedPrefsFacade.Preferences>()
                EditableHostProvider(hosts, environment, stream, p1.androidContext())
            }
            else -> throw Exception("EditableHostProvider for $hostType are not defined")
        }
    }
}
