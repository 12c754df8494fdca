package o

/**
 * A value loaded from a repository and the state of that load: not asked for yet, loading,
 * present, empty, or failed with an error.
 */
data class Resource<out T>(val status: Status, val value: T?, val error: ErrorInfo2?) {

    /** A present resource holding [data]. */
    constructor(data: T) : this(Status.Present, data, null)

    enum class Status { Idle, Loading, Present, Empty, Error }

    /** The states under the name some callers read them. */
    object State {
        @JvmField val Present = Status.Present
    }

    val state: Status get() = status

    val isPresent: Boolean get() = status == Status.Present
    val isLoading: Boolean get() = status == Status.Loading
    val isError: Boolean get() = status == Status.Error

    /** The value of a present resource; callers check [isPresent] first. */
    @Suppress("UNCHECKED_CAST")
    val data: T get() = value as T

    /** Applies [function] to present data; any other state is kept, re-typed to [E]. */
    fun <E> map(function: (T) -> Resource<E>): Resource<E> =
        if (isPresent) function(data) else Resource(status, null, error)

    /** The same as [map], under the name other callers use. */
    fun <E> flatMap(function: (T) -> Resource<E>): Resource<E> = map(function)

    /** The data of a present resource; fails when there is none. */
    fun requireData(): T = checkNotNull(value)

    companion object {
        @JvmField val LOADING: Resource<Nothing> = Resource(Status.Loading, null, null)
        @JvmField val IDLE: Resource<Nothing> = Resource(Status.Idle, null, null)

        @JvmStatic fun <T> success(data: T): Resource<T> = Resource(Status.Present, data, null)

        @JvmStatic fun <T> loading(): Resource<T> = LOADING

        @JvmStatic fun <T> idle(): Resource<T> = IDLE

        /** What a request's live data holds while the request is pending: the old value is gone, the new one loading. */
        @JvmStatic fun <T> reset(): Resource<T> = LOADING

        @JvmStatic fun <T> unset(): Resource<T> = IDLE

        /** A load that ended without a value. */
        @JvmStatic fun <T> empty(): Resource<T> = Resource(Status.Empty, null, null)

        @JvmStatic fun <T> error(message: String?, details: String?): Resource<T> =
            Resource(Status.Error, null, ErrorInfo2(message, details))

        @JvmStatic fun <T> error(type: ErrorInfo2.Type, message: String?, details: String?): Resource<T> =
            Resource(Status.Error, null, ErrorInfo2(message, details, type))

        @JvmStatic fun <T> errorOf(type: ErrorInfo2.Type, details: String?): Resource<T> =
            Resource(Status.Error, null, ErrorInfo2(null, details, type))

        /** A failure of the given kind; the kind's name travels as the error code. */
        @JvmStatic fun <T> failure(type: ErrorResult.Type): Resource<T> =
            Resource(Status.Error, null, ErrorInfo2(code = type.name))
    }
}
