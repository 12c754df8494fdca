package o

import common.Result

internal object ErrorToResult : (ErrorInfo2) -> Result<Any, Any> {

    override fun invoke(error: ErrorInfo2): Result<Any, Any> {

        // A missing message becomes an empty string, so ErrorModel.Custom never receives null.
        val defaultErrorMessage = ""
        val errorMessage = error.message ?: defaultErrorMessage

        val errorModel = common.ErrorModel.Custom(errorMessage, error.details)
        return Result.Error(errorModel)
    }
}
