/*
 * Fixed cache policies that answer whether cached data or resources may be read, and whether
 * freshly obtained data or resources may be written. Each answer depends on where the value came
 * from and, for resources, on how it is encoded. Only NONE, DATA and AUTOMATIC are reachable from
 * outside. The static block runs when the class first loads, so all three are set before any
 * caller can read them.
 */
package o;

public abstract class CacheStrategy {
    public abstract boolean usesCachedResource();

    public abstract boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding);

    public abstract boolean usesCachedData();

    public abstract boolean canCacheData(DataOrigin source);

    public static final CacheStrategy NONE;
    public static final CacheStrategy DATA;
    public static final CacheStrategy AUTOMATIC;

    static {
        // Two further strategies are built here but never kept in a field.
        new CacheStrategy() {
            @Override // o.CacheStrategy
            public final boolean canCacheData(DataOrigin source) {
                return source == DataOrigin.REMOTE;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding) {
                return source != DataOrigin.RESOURCE_DISK_CACHE && source != DataOrigin.MEMORY_CACHE;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedResource() {
                return true;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedData() {
                return true;
            }
        };
        // Disables caching completely: every read and write query answers false.
        NONE = new CacheStrategy() {
            @Override // o.CacheStrategy
            public final boolean usesCachedData() {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheData(DataOrigin source) {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding) {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedResource() {
                return false;
            }
        };
        // Caches only raw data, never resources, and reads back cached data only.
        DATA = new CacheStrategy() {
            @Override // o.CacheStrategy
            public final boolean usesCachedData() {
                return true;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheData(DataOrigin source) {
                // Any origin other than the data disk cache or the memory cache is written, so
                // REMOTE, LOCAL and RESOURCE_DISK_CACHE give true. A null source also gives true,
                // because both comparisons fail.
                return (source == DataOrigin.DATA_DISK_CACHE || source == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding) {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedResource() {
                return false;
            }
        };
        new CacheStrategy() {
            @Override // o.CacheStrategy
            public final boolean usesCachedData() {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheData(DataOrigin source) {
                return false;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding) {
                return (source == DataOrigin.RESOURCE_DISK_CACHE || source == DataOrigin.MEMORY_CACHE) ? false : true;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedResource() {
                return true;
            }
        };
        // Reads both kinds of cache, writes data only when it came from the network, and writes
        // resources only in the narrow cases below.
        AUTOMATIC = new CacheStrategy() {
            @Override // o.CacheStrategy
            public final boolean usesCachedData() {
                return true;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheData(DataOrigin source) {
                return source == DataOrigin.REMOTE;
            }

            @Override // o.CacheStrategy
            public final boolean canCacheResource(boolean isAlternateSource, DataOrigin source, EncodeKind encoding) {
                // The parentheses make the encoding test apply to both origin branches. For
                // example, alternate=true, DATA_DISK_CACHE, TRANSFORMED gives true.
                // alternate=false, DATA_DISK_CACHE, TRANSFORMED gives false. LOCAL with
                // TRANSFORMED gives true whatever the flag. Any origin with a non-TRANSFORMED
                // encoding gives false.
                return ((isAlternateSource && source == DataOrigin.DATA_DISK_CACHE) || source == DataOrigin.LOCAL) && encoding == EncodeKind.TRANSFORMED;
            }

            @Override // o.CacheStrategy
            public final boolean usesCachedResource() {
                return true;
            }
        };
    }
}
