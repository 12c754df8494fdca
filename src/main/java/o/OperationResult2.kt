/*
 * Models an operation's outcome as a success with a value, an error with an error, or loading, and
 * each case prints its state. Completed is a success carrying only Unit.
 */
package o

sealed class OperationResult2<out E, out T> {
    open class Success<out E, out T>(val value: T) : OperationResult2<E, T>() {
        class Completed<out E>() : Success<E, Unit>(Unit)

        override fun toString(): String {
            return "Operation Success: $value"
        }
    }

    class Error<out E, out T>(val error: E) : OperationResult2<E, T>() {
        override fun toString(): String {
            return "Operation Error: $error"
        }
    }
    class Loading<out E, out T>() : OperationResult2<E, T>() {
        override fun toString(): String {
            return "Operation Loading"
        }
    }
}
