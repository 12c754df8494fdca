/*
 * Builds Host instances from a host string, picking the variant from what is supplied, and passes
 * the same EndpointValidator to each one it builds. An empty host string always yields a null
 * host. A non-empty host yields a parameters host when parameters are given and a real host
 * otherwise, with certificate pins passed through as given.
 */
package com.ixvaza.network.host

import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.network.security.SslCertificatePin

class HostFactory(private val endpointValidator: EndpointValidator) {

    fun nullHost() = Host.NullHost()

    fun getHost(host: String) = getHost(host, null as? List<SslCertificatePin>, listOf())

    fun getHost(host: String, additionalParameters: List<SslCertificatePin>?) =
        getHost(host, additionalParameters, listOf())

    fun getHost(host: String, additionalParameters: List<SslCertificatePin>? = null, parameters: List<String> = listOf()): Host =
        when {
            host.isNotEmpty() && parameters.isNotEmpty() -> Host.ParametersHost(
                host,
                parameters,
                endpointValidator,
                additionalParameters
            )
            host.isNotEmpty() -> Host.RealHost(host, endpointValidator, additionalParameters)
            else -> nullHost()
        }

}
