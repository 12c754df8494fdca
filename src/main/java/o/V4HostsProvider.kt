/*
 * Builds Koin parameters naming the V4 hosts type for HostProvider lookups.
 */
package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder

internal object V4HostsProvider : () -> ParametersHolder {

    override fun invoke() = ParametersHolder(mutableListOf(HostsType.V4))
}
