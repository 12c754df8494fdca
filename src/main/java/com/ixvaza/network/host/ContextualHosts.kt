package com.ixvaza.network.host

/** Hosts of one [HostContext]. */
sealed class ContextualHosts(override val context: HostContext) : THosts {

    /** A release build knows only the production host, whatever the environment. */
    abstract class Release(context: HostContext) : ContextualHosts(context) {
        abstract fun getProdHost(): Host

        override fun getHostAccording(environment: Environment): Host = getProdHost()
    }
}
