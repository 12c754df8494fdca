/*
 * Adapts the network layer's ApiCallback to repository callbacks. Session expiry is forwarded
 * unchanged. Each ApiError is mapped by HTTP status to a RepositoryErrorType and wrapped in a
 * RepositoryErrorLegacy together with its message, details, status and tlvs. Subclasses supply
 * onSuccess.
 */
package com.ixvaza.repository.core

import com.telvavel.ixvaza.core.ApiCallback
import com.telvavel.ixvaza.core.ApiError
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ApiErrorRecover

abstract class RepositoryApiCallback<T>(
    private val callback: BaseCallback,
    errorHandler: ApiErrorHandler,
    errorRecover: ApiErrorRecover<T>? = null
) : ApiCallback<T>(handler = errorHandler, recover = errorRecover) {

    public override fun onExpiredSession(message: String) {
        callback.onSessionExpired(message)
    }

    override fun onError(error: ApiError) {
        val type = when (error.statusCode) {
            403 -> RepositoryErrorType.TermsAndConditionRequired
            409 -> RepositoryErrorType.OperationIsConflicted
            // A 420 status is split by the error's own type, and any other type falls back to
            // ClientError.
            420 -> when (error.type) {
                ApiError.Type.MissingDocumentation -> RepositoryErrorType.MissingDocumentation
                ApiError.Type.UncontrolledDocumentation -> RepositoryErrorType.UncontrolledDocumentation
                else -> RepositoryErrorType.ClientError
            }
            else -> if (error.statusCode in 400..499) RepositoryErrorType.ClientError else RepositoryErrorType.Other
        }
        callback.onError(RepositoryErrorLegacy(
                type = type,
                message = error.message,
                details = error.details,
                status = error.statusCode,
                tlvs = error.tlvs ))

    }
}
