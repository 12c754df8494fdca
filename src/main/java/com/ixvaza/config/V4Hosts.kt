/*
 * Supplies the production host for the V4 host context, built lazily from the given factory by
 * V4HostsLookup.
 */
package com.ixvaza.config

import com.ixvaza.network.host.ContextualHosts
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostContext
import com.ixvaza.network.host.HostFactory
import o.LazyValue
import o.SynchronizedLazy

class V4Hosts(hostFactory: HostFactory) : ContextualHosts.Release(
    HostContext.V4
) {
    // The production host is resolved once, on first access
    private val prodHost: LazyValue<Any> = SynchronizedLazy<Any>(V4HostsLookup(hostFactory))

    override fun getProdHost(): Host {
        // The lazy value is typed Any, so this cast restores the Host that V4HostsLookup produces.
        return prodHost.resolve() as Host
    }
}
