package o

import com.ixvaza.network.host.EditableHostProvider
import com.ixvaza.network.host.HostProvider
import com.ixvaza.network.host.HostsType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

object HostProviderFunction : Function2<Scope, ParametersHolder, HostProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HostProvider {
        // The hosts type is read up front and handed to the provider as its parameter
        val type = p2.elementAt<HostsType>(0, HostsType::class)
        // Resolves the editable implementation but returns it typed as the plain HostProvider
        // interface.
        return p1.get<HostProvider>(
            EditableHostProvider::class,
            null
        ) {
            parametersOf(type)
        }
    }
}
