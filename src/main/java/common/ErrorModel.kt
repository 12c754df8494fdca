package common

/** Why a service call failed, as the screens tell it to the user. */
sealed class ErrorModel {

    /** A failure with no detail to show. */
    class Generic(val message: String? = null) : ErrorModel()

    /** The server could not be reached. */
    object Network : ErrorModel()

    /** The server answered with an error of its own, with the message and detail it gave. */
    data class Custom(val message: String? = null, val detail: String? = null) : ErrorModel()

    /** The server answered with an HTTP failure. */
    data class HttpFailure(val technicalDescription: String? = null, val httpError: String? = null) : ErrorModel()

    /** The operation was refused, with the message given for it. */
    data class OperationResult(val message: String? = null) : ErrorModel()
}
