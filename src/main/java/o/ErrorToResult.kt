package o

internal object ErrorToResult : (ErrorInfo2) -> Result<Any, Any> {

    override fun invoke(error: ErrorInfo2): Result<Any, Any> {

        // A missing message becomes an empty string, so ErrorModel.Message never receives null.
        val defaultErrorMessage = ""
        val errorMessage = error.message ?: defaultErrorMessage

        val errorModel = ErrorModel.Message(errorMessage, error.details)
        return Result.Error(errorModel)
    }
}
