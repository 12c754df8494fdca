package o;

import java.io.File;

/**
 * A cache that never stores. Every get misses and returns null.
 */
public final class Options2 implements FileCache {
    @Override
    public final void put(CacheKey key, final FileCache.Writer callback) {
        // Nothing is stored
    }

    @Override
    public final File get(CacheKey key) {
        return null;
    }
}
