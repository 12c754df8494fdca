package o

import kotlin.coroutines.CoroutineContext as ExecutionContext

abstract class TypedKey<B : ExecutionContext.Element, E : B>(
    key: ExecutionContext.Key<B>,
    private val safeCast: (element: ExecutionContext.Element) -> E?
) : ExecutionContext.Key<E> {
    /**
     * A chain of typed keys always resolves to the first non-typed key, so nesting never adds
     * levels.
     */
    private val topmostKey: ExecutionContext.Key<*> =
        if (key is TypedKey<*, *>) key.topmostKey else key

    internal fun tryCast(element: ExecutionContext.Element): E? = safeCast(element)

    /**
     * Matches this key itself or the base key the whole chain started from.
     */
    internal fun isSubKey(key: ExecutionContext.Key<*>): Boolean = key === this || topmostKey === key
}
