package o

import kotlin.coroutines.Continuation as ContinuationHandle
import kotlin.coroutines.CoroutineContext as ExecutionContext

/**
 * Context element found under Key, which wraps a continuation and is told when that wrapped
 * continuation is released.
 */
public interface ContinuationWrapper : ExecutionContext.Element {
    /**
     * The key of this context element.
     */
    public companion object Key : ExecutionContext.Key<ContinuationWrapper>

    /**
     * Returns an intercepted continuation.
     */
    fun <T> interceptContinuation(continuation: ContinuationHandle<in T>): ContinuationHandle<T>

    /**
     * Notifies of the release of the [continuation].
     */
    fun releaseInterceptedContinuation(continuation: ContinuationHandle<*>)
}
