package support

/** Why the third-party account of a transfer could not be looked up: the server said why, or not. */
sealed class TransferError {
    class Server(val message: String?) : TransferError()

    object Unknown : TransferError()
}
