/*
 * Resources wrapper whose getDrawable adds each loaded drawable to the shared DrawableFactory
 * cache under its id and the originating Context.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class CachingResources extends ResourcesBase {
    /**
     * Held weakly so this wrapper does not keep the Context alive; once it is collected, drawables
     * are still returned but are no longer cached.
     */
    private final WeakReference<Context> contextRef;

    public CachingResources(Context context, Resources resources) {
        super(resources);
        this.contextRef = new WeakReference<>(context);
    }

    @Override // android.content.res.Resources
    public final Drawable getDrawable(int id) throws NotFoundException {
        Drawable drawable = this.loadDrawable(id);
        Context context = this.contextRef.get();
        // Caching is skipped when the drawable is null, the Context is gone, or the factory has no
        // cache.
        if (drawable != null && context != null) {
            DrawableFactory.ResourceCache cache = DrawableFactory.getInstance().cache;
            if (cache != null) {
                cache.put(context, id, drawable);
            }
        }

        return drawable;
    }
}
