/*
 * Builds Koin parameters naming the Application hosts type for HostProvider lookups.
 */
package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder

internal object AuthHostsSupplier : () -> ParametersHolder {

    override fun invoke() = ParametersHolder(mutableListOf(HostsType.Application))
}
