/*
 * A Glide Key that makes a Resource from another resource, a context and two ints.
 */
package o;

import android.content.Context;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ItemCreator<T> extends Key {
    Resource<T> create(Context context, Resource<T> part, int i, int i2);
}
