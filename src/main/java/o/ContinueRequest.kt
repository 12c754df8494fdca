package o

/**
 * The tracking screens' name for a loaded value and its state: the same class as Resource.
 */
typealias ContinueRequest<T> = Resource<T>
