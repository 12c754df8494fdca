package o

/**
 * The error state of the staff screens: what went wrong and, for [Type.Other], the message to show.
 */
data class ErrorState(val type: Type, val message: String? = null) {
    enum class Type { NoError, NotFound, Other }
}
