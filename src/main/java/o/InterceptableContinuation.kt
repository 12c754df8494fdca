package o

import kotlin.coroutines.Continuation as ResumableContinuation
import kotlin.coroutines.ContinuationInterceptor as InterceptorElement
import kotlin.coroutines.CoroutineContext as ExecutionContext

/**
 * Caches the interceptor's wrapper for this continuation in a transient field, so it is resolved
 * once and not serialized.
 */
abstract class InterceptableContinuation : BaseContinuation {

    constructor(
        delegate: ResumableContinuation<Any>?,
        context: ExecutionContext?
    ) : super(delegate) {
        this._context = context
    }

    /**
     * Without an explicit context the delegate's context is taken; a null delegate leaves it null
     * and getContext then throws.
     */
    constructor(delegate: ResumableContinuation<Any>?) : this(
        delegate,
        delegate?.getContext()
    )

    @Transient
    private var intercepted: ResumableContinuation<Any>? = null

    private val _context: ExecutionContext?

    override fun getContext(): ExecutionContext {
        return _context!!
    }

    fun intercepted(): ResumableContinuation<Any> =
        intercepted
            ?: (getContext()[InterceptorElement.Key]?.interceptContinuation(this)
                ?: this).also {
                intercepted = it
            }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper made by the interceptor is handed back; a self reference or nothing
        // cached needs no release.
        if (
            intercepted != null &&
            intercepted !== this
        ) {
            getContext()[InterceptorElement.Key]!!
                .releaseInterceptedContinuation(intercepted)
        }
        // The marker is set even when nothing was released, so a later intercepted() returns the
        // marker instead of intercepting again.
        this.intercepted = ReleasedContinuation
    }
}
