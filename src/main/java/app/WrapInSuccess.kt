/*
 * Applies function to the input and always wraps the output in Success, never Error or Loading.
 */
package app

import common.Result
import common.Result.Success

internal class WrapInSuccess<out R, in T>(
    private val function: (T) -> R
) : (T) -> Result<*, R> {

    override fun invoke(p1: T) :Result<*, R> {
        return p1.wrap()
    }

    private fun T.wrap(): Result<*, R> {
        return Success(function(this))
    }
}
