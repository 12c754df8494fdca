/*
 * Gives a coroutine context element that contains only itself: folding visits it once, and lookups
 * and removal match solely on the key passed to the constructor.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseContextElement(override val key: Key<*>) : Element {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    override fun <E : Element> get(key: Key<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this

    /**
     * Delegates to the interface default, which merges the given context in, with its elements
     * replacing any element stored under the same key.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
