/*
 * Cache key built from a map of option entries to values. Equality and hashing delegate to the
 * map. The digest feeds each entry's key bytes and value through that entry's own updater,
 * visiting entries by map index.
 */
package o;

import java.security.MessageDigest;

public final class Options implements CacheKey {
    public final IndexedMap<OptionEntry<?>, java.lang.Object> options = new HashCachingMap<>();

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < this.options.size(); i++) {
            OptionEntry option = this.options.keyAt(i);
            java.lang.Object value = this.options.valueAt(i);
            OptionEntry.Updater updater = option.updater;
            // Key bytes are encoded once and cached on the entry, so later digests by any Options
            // holding that entry reuse them.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            // The entry's updater decides how the key bytes and the value are written into the
            // digest.
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj instanceof Options) {
            return this.options.equals(((Options) obj).options);
        }
        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Options{values=").append(this.options).append('}').toString();
    }
}
