package o

import com.ixvaza.network.host.HostsType

internal object RegisterHostsProvider : Function0<getColorStateListFromResource> {
    override fun invoke(): getColorStateListFromResource = getColorStateListFromResource(mutableListOf(HostsType.Register ))
}
