package app;

import java.util.Collection;

/**
 * Makes a new, empty collection on each call ({@link SortedSetFactory} makes a sorted set).
 */
public abstract class CollectionFactoryBase {
    public abstract Collection createCollection();
}
