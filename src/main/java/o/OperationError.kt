package o

/**
 * Why a request to the server did not give a result.
 */
sealed class OperationError {
    /** The server answered with an error message and code. */
    class Failure(val message: String?, val code: Int?) : OperationError()

    /** Something went wrong that the server did not explain. */
    object Unexpected : OperationError()
}
