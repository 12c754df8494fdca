package o;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** Reads a colour resource in a theme; the work is androidx core's. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Resources resources, int colorResId, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorResId, theme);
    }
}
