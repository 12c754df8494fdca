package com.ixvaza.cryptography.entropy.sensor

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

// Suspends until block resumes the continuation, failing once timeMillis has elapsed.
internal suspend inline fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
): T = withTimeout(timeMillis) {
    suspendCancellableCoroutine { continuation -> block(continuation) }
}
