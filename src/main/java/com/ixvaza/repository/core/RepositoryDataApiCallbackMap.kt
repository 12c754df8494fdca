/*
 * Works like the plain data callback, but first converts the raw result of type Y into T with a
 * mapper. No error recover is passed to the parent.
 */
package com.ixvaza.repository.core

import com.telvavel.ixvaza.core.ApiError
import com.telvavel.ixvaza.core.ApiErrorHandler

open class RepositoryDataApiCallbackMap<T, Y>(
    private val callback: DataCallback<T>,
    errorHandler: ApiErrorHandler,
    private val mapper: (Y) -> T
) : RepositoryApiCallback<Y>(callback = callback, errorHandler = errorHandler) {

    public override fun onSuccess(data: Y) {
        data?.let {
            // Only a CallbackMapException from the mapper becomes an error, with type Other,
            // status 0 and the exception's message or an empty one. Any other exception
            // propagates.
            try {
                callback.onDataRetrieved(data = mapper(it))
            } catch (e: CallbackMapException) {
                onError(ApiError(ApiError.Type.Other, 0, null, e.message ?: ""))
            }
        } ?: onError(handler.getDefault())
    }

    /**
     * Thrown by a mapper to have the response reported as an error.
     */
    class CallbackMapException(message: String) : RuntimeException(message)
}
