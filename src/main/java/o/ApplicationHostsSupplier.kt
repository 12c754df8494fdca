/*
 * Supplies Koin parameters holding HostsType.Application, for resolving definitions that need
 * application hosts.
 */
package o

import com.ixvaza.network.host.HostsType

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object ApplicationHostsSupplier : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(HostsType.Application)
    }
}
