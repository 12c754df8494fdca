package o

import java.io.Serializable

/** Why an operation of a screen failed: the session expired, or the server or network failed. */
sealed class AppError : Serializable {
    object SessionExpired : AppError()

    data class Failure(val code: String? = null, val message: String? = null) : AppError()
}
