package o;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Loads a drawable resource in a theme; the work is androidx core's. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable loadDrawable(Resources resources, int drawableResId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, drawableResId, theme);
    }
}
