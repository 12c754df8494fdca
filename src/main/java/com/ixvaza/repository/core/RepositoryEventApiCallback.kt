/*
 * Reports success to an EventCallback and discards the response body. Unlike the data variant, a
 * null body still counts as success here.
 */
package com.ixvaza.repository.core

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ApiErrorRecover

open class RepositoryEventApiCallback<T>(
    private val eventCallback: EventCallback,
    errorHandler: ApiErrorHandler,
    errorRecover: ApiErrorRecover<T>? = null
) : RepositoryApiCallback<T>(callback = eventCallback, errorHandler = errorHandler, errorRecover = errorRecover) {

    public override fun onSuccess(data: T) {
        eventCallback.onSuccess()
    }
}
