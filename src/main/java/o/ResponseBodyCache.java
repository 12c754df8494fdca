/*
 * Cache of response bodies keyed by string, kept in insertion order.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResponseBodyCache extends CacheBase {
    final Map<String, CachedResponseBody> cache = (Map) new LinkedHashMap();
}
