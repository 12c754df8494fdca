package common

/** An error that the screens show as it comes: with a title and a message. */
sealed class GenericError {
    class Described(val title: String?, val message: String?) : GenericError()
}
