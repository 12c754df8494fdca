package o

import com.ixvaza.network.host.HostsType

internal object ApplicationHostsProvider : Function0<getColorStateListFromResource> {
    override fun invoke(): getColorStateListFromResource = getColorStateListFromResource(mutableListOf(HostsType.Application))
}
