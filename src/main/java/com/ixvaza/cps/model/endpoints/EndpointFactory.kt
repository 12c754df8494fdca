/*
 * Creates endpoints from raw text, passing the injected validator to each real endpoint.
 */
package com.ixvaza.cps.model.endpoints

import com.ixvaza.cps.model.security.SslCertificatePin

class EndpointFactory(private val validator: EndpointValidator) {
    fun nullEndpoint(): NullEndpoint = NullEndpoint()

    @JvmOverloads
    fun getEndpoint(endpoint:String, pinnedCertificates: List<SslCertificatePin>?=null): Endpoint = when (endpoint.isNotEmpty()) {
        true -> RealEndpoint(endpoint, validator, pinnedCertificates)
        else -> NullEndpoint()
    }
}
