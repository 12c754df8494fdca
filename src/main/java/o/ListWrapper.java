/*
 * Wrapper that adds row metadata, cache state, the rows and a cached flag.
 */
package o;

import java.util.Collection;

public interface ListWrapper extends BaseWrapper {
    RowMetadata getMetadata();

    CacheState getCache();

    Collection<RowData> getRows();

    boolean isCached();
}
