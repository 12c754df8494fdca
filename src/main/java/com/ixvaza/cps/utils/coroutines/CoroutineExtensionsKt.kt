/*
 * Suspends the caller on a callback-style block, failing if the block doesn't resume it within
 * timeMillis.
 */
package com.ixvaza.cps.utils.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    block: (Continuation<T>) -> Unit
) = withTimeout(timeMillis) {
    // The suspension is cancellable, so an expired timeout cancels it and throws
    // TimeoutCancellationException instead of waiting forever.
    suspendCancellableCoroutine<T>(block)
}
