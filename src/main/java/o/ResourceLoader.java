package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** Loads colours, colour lists and drawables of the app's resources through ResourcesCompat. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }

    public static int loadColor(Resources resources, int id, Resources.Theme theme) {
        return getColor(resources, id, theme);
    }

    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, id, theme);
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable loadDrawable(Resources resources, int id, Resources.Theme theme) {
        return getDrawable(resources, id, theme);
    }
}
