/*
 * Contract for registering a value provider per key, then dispatching with a context, mask and
 * override contexts.
 */
package o;

import java.util.List;

public interface DelegatedResultAuthority {

    <T> void register(T key, ValueProvider<T> provider);

    void dispatch(ScopeContext initialContext, int mask,
                  List<ScopeContext> overrides, ScopeContext injector);
}
