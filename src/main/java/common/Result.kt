package common

/**
 * The state of an operation that ends with an error of type [E] or a value of type [T]: still
 * [Loading], failed with an [Error], or done with a [Success].
 */
sealed class Result<out E, out T> {

    open class Success<out T>(val value: T) : Result<Nothing, T>() {
        /** A success that carries no value. */
        class Idle : Success<Nothing?>(null)
    }

    class Error<out E>(val error: E) : Result<E, Nothing>()

    class Loading : Result<Nothing, Nothing>()
}
