package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder as ContainerParams

/**
 * Parameters that select application hosts for the auth generator's host provider.
 */
internal object AuthHostsSupplier : () -> ContainerParams {

    override fun invoke() = ContainerParams(mutableListOf(HostsType.Application))
}
