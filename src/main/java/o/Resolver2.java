package o;

import java.util.List;

/**
 * Produces the ListWrapper entries for one ResolverInput.
 */
public interface Resolver2 {

    List<ListWrapper> resolve(ResolverInput txViewModelBase);
}
