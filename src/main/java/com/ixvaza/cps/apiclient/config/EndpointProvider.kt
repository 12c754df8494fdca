/*
 * Single-method contract that both endpoint providers implement to supply the current endpoint.
 */
package com.ixvaza.cps.apiclient.config

import com.ixvaza.cps.model.endpoints.Endpoint

interface EndpointProvider {
    fun provideEndpoint(): Endpoint
}
