package o;

import java.io.IOException;

interface ValueReader<V> {
    V read(CacheCompanion cacheCompanion, float f) throws IOException;
}
