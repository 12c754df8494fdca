package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Context element found under Key, which wraps a continuation and is told when that wrapped
 * continuation is released.
 */
public interface ContinuationWrapper : CoroutineContext.Element {
    /**
     * The key of this context element.
     */
    public companion object Key : CoroutineContext.Key<ContinuationWrapper>

    /**
     * Returns an intercepted continuation.
     */
    fun <T> interceptContinuation(continuation: Continuation<in T>): Continuation<T>

    /**
     * Notifies of the release of the [continuation].
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
