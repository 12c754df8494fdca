/*
 * Models an intent outcome as either a Success carrying a non-null value or a value-less Failure.
 */
package o

sealed class IntentResult<out R> {

    class Success<out R : Any>(val value: R): IntentResult<R>() {
        override fun toString(): String {
            return "Intent Result Success"
        }
    }

    class Failure<out R>: IntentResult<R>() {
        override fun toString(): String {
            return "Intent Result Error"
        }
    }
}
