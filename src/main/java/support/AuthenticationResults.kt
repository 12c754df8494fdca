package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import o.ErrorInfo2
import o.OperationResult2
import o.Resource

/**
 * This authentication state as an operation result: authenticated is a success, a check not done or
 * still running is loading, not authenticated is [notAuthenticated]'s result and a failed check is
 * [onError]'s.
 */
fun <E> LiveData<Resource<Boolean>>.mapFailure(
    notAuthenticated: () -> OperationResult2<E, Boolean>,
    onError: (ErrorInfo2) -> OperationResult2<E, Boolean>,
): LiveData<OperationResult2<E, Boolean>> =
    map { resource ->
        when (resource.status) {
            Resource.Status.Idle, Resource.Status.Loading -> OperationResult2.Loading()
            Resource.Status.Error -> onError(resource.error ?: ErrorInfo2())
            Resource.Status.Present -> if (resource.data) OperationResult2.Success(true) else notAuthenticated()
            Resource.Status.Empty -> notAuthenticated()
        }
    }
