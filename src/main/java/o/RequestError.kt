package o

/** Failure of a request whose cause is not told apart. */
sealed class RequestError {

    class Unknown : RequestError()
}
