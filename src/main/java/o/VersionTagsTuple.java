/*
 * Pairs a version key with a string tag map; toString renders both as VersionTagsTuple<key, tags>.
 */
package o;

import java.util.Map;

final class VersionTagsTuple {
    final VersionKeys.Key key;
    final Map<String, String> tags;

    public VersionTagsTuple(VersionKeys.Key key, Map<String, String> map) {
        this.key = key;
        this.tags = map;
    }

    @Override
    public final String toString() {
        return String.format("VersionTagsTuple<%s, %s>", this.key, this.tags);
    }
}
