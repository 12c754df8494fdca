package com.ixvaza.payments.services.confirmation.service.utils

/** Why a confirmation failed. */
sealed class ConfirmServiceError {
    /** The server refused it, with its message, code and detail. */
    data class Failed(val message: String?, val code: String?, val detail: String?) : ConfirmServiceError()

    /** The server could not be reached. */
    object NetworkConnectionError : ConfirmServiceError()

    /** The operation's state is not known (no answer, or an answer that could not be read). */
    object UndefinedState : ConfirmServiceError()
}
