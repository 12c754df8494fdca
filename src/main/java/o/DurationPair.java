/*
 * Bundles a required PrimarySource and HostConfig, both rejected by Checks when null, with a
 * thread-safe cache keyed by EntryKey that starts empty for each instance.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class DurationPair {
    public final PrimarySource view32;
    public final ConcurrentHashMap<EntryKey, CachedEntry> cache;
    public final HostConfig host;

    public DurationPair(PrimarySource source, HostConfig hostConfig) {
        Checks.notNullParameter(source, "");
        Checks.notNullParameter(hostConfig, "");
        this.view32 = source;
        this.host = hostConfig;
        this.cache = new ConcurrentHashMap<>();
    }
}
