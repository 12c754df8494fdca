/*
 * Static helpers that load a color state list or a drawable for a resource id through the AndroidX
 * compatibility loaders.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static ColorStateList getColorStateList(Context context, int i) {
        return androidx.core.content.ContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return androidx.appcompat.widget.ResourceManagerInternal.get().getDrawable(context, i);
    }
}
