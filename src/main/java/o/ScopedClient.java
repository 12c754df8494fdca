/*
 * Abstract base that declares CoroutineScope and adds nothing, so subclasses must supply the
 * coroutine context.
 */
package o;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScopedClient implements CoroutineScope {
}
