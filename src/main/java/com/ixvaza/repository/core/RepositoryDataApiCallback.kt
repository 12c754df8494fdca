/*
 * Delivers API results to a DataCallback and treats a null body as a failure.
 */
package com.ixvaza.repository.core

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ApiErrorRecover

open class RepositoryDataApiCallback<T>(
    private val callback: DataCallback<T>,
    errorHandler: ApiErrorHandler,
    errorRecover: ApiErrorRecover<T>? = null
) : RepositoryApiCallback<T>(callback = callback, errorHandler = errorHandler, errorRecover = errorRecover) {

    public override fun onSuccess(data: T) {
        // A null result is replaced by the handler's default error and sent through onError, so
        // onDataRetrieved never receives null.
        data?.let { callback.onDataRetrieved(data = it) } ?: onError(handler.getDefault())
    }
}
