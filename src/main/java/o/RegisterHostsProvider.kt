/*
 * Supplies Koin parameters holding only HostsType.Register, with a new holder built on every
 * invocation.
 */
package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder

internal object RegisterHostsProvider : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = ParametersHolder(mutableListOf(HostsType.Register ))
}
