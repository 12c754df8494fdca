/*
 * Turns a resource into a Result, falling back to a generic error when no case matches.
 */
package o

import common.Result

private object ResourceToResult : (Resource<Any>) -> Result<Any, Any> {

    override fun invoke(request: Resource<Any>): Result<Any, Any> {
        return request.resultOf(
                onCaseDefault = DefaultErrorResult,
                onCaseError = ErrorToResult)
    }
}
