/*
 * Supplies the application's release-context production host, creating it through a HostSupplier
 * on first request and reusing that instance afterwards.
 */
package com.ixvaza.config

import com.ixvaza.network.host.ContextualHosts
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostContext
import com.ixvaza.network.host.HostFactory

class AppHosts(factory: HostFactory) : ContextualHosts.Release(HostContext.Application) {

    private val prodHost: Lazy<Host> = lazy(HostSupplier(factory))

    override fun getProdHost(): Host = prodHost.value
}
