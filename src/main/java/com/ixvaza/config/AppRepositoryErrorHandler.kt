/*
 * Turns each repository error type into a RepositoryErrorLegacy built from that type alone, with
 * null and an empty string as its other arguments.
 */
package com.ixvaza.config

import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType

class AppRepositoryErrorHandler : RepositoryErrorHandler {

    override fun handle(type: RepositoryErrorType): RepositoryErrorLegacy {
        return RepositoryErrorLegacy(type, null, "")
    }
}
