package support;

import java.util.Collection;

/**
 * Makes a new, empty collection on each call.
 */
public abstract class CollectionFactory {
    public abstract Collection newCollection();
}
