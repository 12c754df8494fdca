package support

/** The outcome of a receipt operation: loading, an error of type E, or a success with a T. */
typealias OperationOutcome<E, T> = common.Result<E, T>
