/*
 * A resources subclass that loads drawables through DrawableLoader while a Context can still be
 * reached through a weak reference. Otherwise it falls back to the superclass lookup.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public final class VectorDrawableResources extends ResourcesBase {
    private WeakReference<Context> contextRef;

    protected VectorDrawableResources() {
        super(null);
    }

    @Override
    public final Drawable getDrawable(int i) throws Resources.NotFoundException {
        // A null reference and a context that has already been garbage-collected both produce null
        // here, and both lead to the fallback path.
        Context context = this.contextRef != null ? this.contextRef.get() : null;
        if (context != null) {
            // The loader receives this object along with the context, so it can use these
            // resources while loading.
            return DrawableLoader.getInstance().loadDrawable(context, this, i);
        }
        return getDrawableFromSuper(i);
    }
}
