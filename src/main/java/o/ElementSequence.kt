/*
 * Declares a sequence of T values that callers walk through the iterator it returns.
 */
package o

interface ElementSequence<T> {

    fun iterator(): Iterator<T>
}
