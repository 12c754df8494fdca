package o;

import java.util.List;

/**
 * Produces the ListWrapper entries for one ResolverInput.
 */
public interface Resolver {

    List<ListWrapper> resolve(ResolverInput txViewModelBase);
}
