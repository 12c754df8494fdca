package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource

internal object ApplicationHostsProvider : Function0<getColorStateListFromResource> {
    override fun invoke(): getColorStateListFromResource = getColorStateListFromResource(mutableListOf(HostsType.Application))
}
