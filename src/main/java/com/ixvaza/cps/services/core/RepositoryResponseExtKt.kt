/*
 * Bridges repository results to service-layer Operation values and flattens RemoteError-typed
 * failures into ServiceError. The two-lambda toServiceOperation calls exactly one lambda, chosen
 * by whether the receiver is an Error or a Success. The one-lambda overload delegates to it with a
 * success mapper that unwraps the data. Both toGenericServiceError functions map their error
 * hierarchy the same way, and only the authentication branch runs the optional callback.
 */
package com.ixvaza.cps.services.core

import com.ixvaza.cps.model.model.errors.RemoteError
import com.ixvaza.cps.repository.core.RepositoryError
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.Operation

fun <RE,SE,T,Q> RepositoryResponse<RE,T>.toServiceOperation(onError:(RepositoryResponse.Error<RE,T>) ->SE, onSuccess: (RepositoryResponse.Success<RE,T>) -> (Q)):Operation<SE,Q>{
    return when(this){
        is RepositoryResponse.Error -> Operation.Error(onError(this))
        is RepositoryResponse.Success -> Operation.Success(onSuccess(this))
    }
}

fun<RE,SE,T> RepositoryResponse<RE,T>.toServiceOperation(onError:(RepositoryResponse.Error<RE,T>) ->SE ):Operation<SE,T>{
    // Passing { it.data } as onSuccess makes Q equal T, so a Success(x) becomes
    // Operation.Success(x).
    return this.toServiceOperation(onError = onError) { it.data }
}

fun<S> RepositoryResponse.Error<RemoteError, S>.toGenericServiceError(onAuthentication: (()-> Unit)? = null): ServiceError {
   // Request keeps the remote error's title and message, Response keeps only its message, and IO
   // keeps neither.
   return when (this){
        is RepositoryResponse.Error.Request -> ServiceError.Other(this.error.title,this.error.message)
        is RepositoryResponse.Error.Response -> ServiceError.Other(message = this.message)
        is RepositoryResponse.Error.IO -> ServiceError.Other()
        is RepositoryResponse.Error.Authentication -> {
            // A null callback is skipped; either way the result is the same empty
            // ServiceError.Other as the IO branch.
            onAuthentication?.invoke()
            ServiceError.Other()
        }
    }
}

/**
 * Same mapping as above, applied to RepositoryError, which has no success type parameter.
 */
fun RepositoryError<RemoteError>.toGenericServiceError( onAuthentication: (()-> Unit)? = null): ServiceError {
    return when (this){
        is RepositoryError.Request -> ServiceError.Other(this.error.title,this.error.message)
        is RepositoryError.Response -> ServiceError.Other(message = this.message)
        is RepositoryError.IO -> ServiceError.Other()
        is RepositoryError.Authentication -> {
            onAuthentication?.invoke()
            ServiceError.Other()
        }
    }
}
