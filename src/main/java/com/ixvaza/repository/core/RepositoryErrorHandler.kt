/*
 * Turns an error type into a complete RepositoryErrorLegacy.
 */
package com.ixvaza.repository.core

interface RepositoryErrorHandler {

    fun handle(type: RepositoryErrorType): RepositoryErrorLegacy
}
