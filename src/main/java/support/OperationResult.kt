package support

typealias OperationResult<E, T> = o.OperationResult2<E, T>
