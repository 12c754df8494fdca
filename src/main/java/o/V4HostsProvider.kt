package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder as ContainerParams

/**
 * Parameters that make the host provider resolve V4 hosts only.
 */
internal object V4HostsProvider : () -> ContainerParams {

    override fun invoke() = ContainerParams(mutableListOf(HostsType.V4))
}
