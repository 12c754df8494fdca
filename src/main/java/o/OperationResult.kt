package o

import com.telvavel.ixvaza.responseAdapter.IOFailureReason

/**
 * Success carries no data; Failure defaults its reason to Other when none is given.
 */
sealed class OperationResult2 {
    object Success : OperationResult2()

    /**
     * Failure with an optional code and description, and the failure reason.
     */
    class Failure(
        val code: String? = null,
        val description: String? = null,
        var reason: IOFailureReason = IOFailureReason.Other
    ) : OperationResult2()
}
