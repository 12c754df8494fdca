/*
 * Calls consumer for its side effect and returns the same Result instance, discarding consumer's
 * output.
 */
package app

import common.Result

internal class PeekResult<T : Result<*, *>, V>(
    private val consumer:  (T) -> V
) : (T) -> T {

    override fun invoke(p1: T) :T {
        return peek(p1)
    }

    private fun peek(value: T): T {
        consumer(value)
        return value
    }
}
