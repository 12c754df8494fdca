/*
 * Coroutine context key for a subtype element that remembers a root base key, so a lookup under
 * that base key can match this key.
 */
package o

import kotlin.coroutines.CoroutineContext

abstract class TypedKey<B : CoroutineContext.Element, E : B>(
    key: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    /**
     * Nested keys collapse to the first key that is not a TypedKey, so chained subtypes share one
     * root.
     */
    private val topmostKey: CoroutineContext.Key<*> =
        if (key is TypedKey<*, *>) key.topmostKey else key

    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key
}
