package support

/** Kotlin's error for an operation that is not implemented (what TODO() throws). */
typealias UnsupportedOperationError = NotImplementedError
