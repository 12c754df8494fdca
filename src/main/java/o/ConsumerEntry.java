/*
 * Pairs a consumer with its cache entry and a readiness flag.
 */
package o;

interface ConsumerEntry {
    CacheEntryCompanion cacheEntry();

    Consumer consumer();

    boolean isReady();
}
