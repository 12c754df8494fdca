package o;

import android.content.Context;

public interface ItemCreator<T> extends CacheKey {
    /**
     * Returns a holder built from the given one, using the two ints.
     */
    ResourceHolder<T> create(Context context, ResourceHolder<T> part, int i, int i2);
}
