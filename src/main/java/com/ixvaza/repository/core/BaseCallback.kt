/*
 * Declares the two failure paths every repository callback must handle: session expiry and errors.
 */
package com.ixvaza.repository.core

interface BaseCallback {

    fun onSessionExpired(message: String)

    fun onError(error: RepositoryErrorLegacy)
}
