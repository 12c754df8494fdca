/*
 * Single-method contract through which callers obtain the Host to connect to.
 */
package com.ixvaza.network.host

interface HostProvider {
    fun provideHost(): Host
}
