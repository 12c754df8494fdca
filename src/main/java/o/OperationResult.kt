package o

import com.telvavel.ixvaza.responseAdapter.IOFailureReason

/**
 * Success carries no data; Failure defaults its reason to Other when none is given.
 */
sealed class OperationResult {
    object Success : OperationResult()

    /**
     * Failure with an optional code and description, and the failure reason.
     */
    class Failure(
        val code: String? = null,
        val description: String? = null,
        var reason: IOFailureReason = IOFailureReason.Other,
        val title: String? = null
    ) : OperationResult()

    /**
     * An error the server or the connection reported, with what it said.
     */
    class Error(
        val errorMessage: String? = null,
        val code: String? = null,
        val errorTitle: String? = null,
        val reason: IOFailureReason = IOFailureReason.Other
    ) : OperationResult() {
        val message: String?
            get() = errorMessage
    }

    /** The result is not there yet. */
    object Loading : OperationResult()

    /** Nothing to report. */
    object Empty : OperationResult()

    /** The feature is switched off. */
    object Disabled : OperationResult()
}
