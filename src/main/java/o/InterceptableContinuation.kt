/*
 * A coroutine continuation that keeps its own context and caches the interceptor-wrapped form of
 * itself. intercepted() asks the context's ContinuationInterceptor once, keeping this when there
 * is none. releaseIntercepted hands any wrapper back to that interceptor and leaves
 * ReleasedContinuation in the slot.
 */
package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class InterceptableContinuation : BaseContinuation {

    constructor(
        delegate: Continuation<Any>?,
        context: CoroutineContext?
    ) : super(delegate) {
        this._context = context
    }

    constructor(delegate: Continuation<Any>?) : this(
        delegate,
        delegate?.getContext()
    )

    @Transient
    private var intercepted: Continuation<Any>? = null

    private val _context: CoroutineContext?

    override fun getContext(): CoroutineContext {
        // Throws on a null context, e.g. a null delegate passed to the one-argument constructor.
        return _context!!
    }

    fun intercepted(): Continuation<Any> =
        intercepted
            ?: (getContext()[ContinuationInterceptor.Key]?.interceptContinuation(this)
                ?: this).also {
                intercepted = it
            }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (
            intercepted != null &&
            intercepted !== this
        ) {
            getContext()[ContinuationInterceptor.Key]!!
                .releaseInterceptedContinuation(intercepted)
        }
        // Set even when nothing was wrapped, so later intercepted() calls return this marker.
        this.intercepted = ReleasedContinuation
    }
}
