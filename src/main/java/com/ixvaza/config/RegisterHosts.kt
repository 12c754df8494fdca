/*
 * Supplies the register-onboarding production host, created by RegisterHostsProvider on first
 * request and reused afterwards.
 */
package com.ixvaza.config

import com.ixvaza.network.host.ContextualHosts
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostContext
import com.ixvaza.network.host.HostFactory

class RegisterHosts(hostFactory: HostFactory) : ContextualHosts.Release(HostContext.RegisterOnboarding) {
    private val hostProvider: Lazy<Host> = lazy(RegisterHostsProvider(hostFactory))

    override fun getProdHost(): Host {
        return hostProvider.value
    }
}
