package common

typealias OperationResult<E, T> = o.OperationResult2<E, T>
