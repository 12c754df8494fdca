package o

/**
 * The state of a value that a flow delivers: its [Data], still [Loading], or an [Error] with a
 * message (FilterTypeFlow keeps the data, FilterValueFlow unwraps it, FlowOperators reads the
 * loading state and the error messages).
 */
sealed class Result<out T> {

    class Data<out T>(val value: T) : Result<T>()

    class Loading : Result<Nothing>()

    class Error(val errorMessage: String?) : Result<Nothing>()
}
