/*
 * Service failures are either not initialized or another with an optional message and details.
 */
package com.ixvaza.cps.services.core.resource

sealed class ServiceError {
    object NotInitialized: ServiceError()
    class Other(val message: String? = null, val details: String? = null): ServiceError()
}
