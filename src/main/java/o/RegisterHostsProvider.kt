package o

import com.ixvaza.network.host.HostsType
import org.koin.core.parameter.ParametersHolder as getColorStateListFromResource

internal object RegisterHostsProvider : Function0<getColorStateListFromResource> {
    override fun invoke(): getColorStateListFromResource = getColorStateListFromResource(mutableListOf(HostsType.Register ))
}
