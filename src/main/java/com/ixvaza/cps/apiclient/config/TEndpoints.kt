/*
 * Declares one endpoint per deployment environment, plus a context string.
 */
package com.ixvaza.cps.apiclient.config

import com.ixvaza.cps.model.config.Environment
import com.ixvaza.cps.model.config.Environment.*
import com.ixvaza.cps.model.endpoints.Endpoint

interface TEndpoints {
    val prodEndpoint: Endpoint
    val sandboxEndpoint: Endpoint
    val testEndpoint: Endpoint
    val preprodEndpoint: Endpoint
    val stagingStableEndpoint: Endpoint
    val stagingDemoEndpoint: Endpoint
    val devEndpoint: Endpoint

    /**
     * Both endpoint providers use this method to resolve an environment's default.
     */
    fun getEndpointAccording(environment: Environment): Endpoint {
        return when (environment) {
            DEV -> devEndpoint
            TEST -> testEndpoint
            PREPROD -> preprodEndpoint
            STAGING_STABLE -> stagingStableEndpoint
            STAGING_DEMO -> stagingDemoEndpoint
            SANDBOX -> sandboxEndpoint
            else -> prodEndpoint
        }
    }

    /**
     * EditableEndpointProvider appends this value to its storage key.
     */
    val context: String
}
