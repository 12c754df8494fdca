package com.ixvaza.network.host

/** The hosts of one [HostContext], by [Environment]. */
interface THosts {
    val context: HostContext

    fun getHostAccording(environment: Environment): Host
}
