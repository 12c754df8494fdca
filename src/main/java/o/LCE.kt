package o

/** Loading, content or error of a service call: the shared result type. */
typealias LCE<E, T> = common.Result<E, T>
